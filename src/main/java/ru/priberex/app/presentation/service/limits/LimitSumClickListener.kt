/*
 * On a button click, reads the typed limit from the dialog's sum field and writes it into the
 * fragment's view model.
 */
package ru.priberex.app.presentation.service.limits

import android.content.DialogInterface
import android.view.View
import ru.priberex.app.R
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.presentation.service.limits.LimitsFragment

class LimitSumClickListener (private val dialogView: View?, private val fragment: LimitsFragment, currentSum: String): DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, whichButton: Int) {
        // A missing view or field falls back to "0", and an empty field stores 0.
        val sum = dialogView?.findViewById<TextInputEditText>(R.id.dialog_limit_sum_et)?.text?.toString() ?: "0"
        fragment.viewModel.limitLiveData.value = if (sum.isEmpty()) 0 else sum.toInt()
    }


}
