/*
 * Shows a cancelable OK/Cancel dialog with the given message. OK runs EnableDialogOkClick against
 * the fragment's view model, and Cancel only closes the dialog. Nothing is shown when the fragment
 * has no activity.
 */
package app.renlezo.ui

import androidx.appcompat.app.AlertDialog
import ru.priberex.app.R
import ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment

class ShowEnableConfirmation(private val fragment: RenleZoFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val viewModel = fragment.viewModel
        val okCallback = EnableDialogOkClick(viewModel)
        fragment.activity?.run {
            AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(
                    fragment.getString(R.string.ok),
                    FunctionClickListener(okCallback)
                )
                .setNegativeButton(fragment.getString(R.string.cancel), null)
                .setCancelable(true)
                .apply { create() }
                .show()
        }
    }
}
