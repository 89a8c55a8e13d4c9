/*
 * Handles a tap on one row of the type picker so the rows act as a radio group. It checks the
 * tapped row's button, unchecks the previous row's button, and stores the type as pending for
 * OkTypesClickHandler.
 */
package app.childdetail

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import ru.priberex.app.R
import app.account.model.TransactionType
import ru.priberex.app.presentation.child.childdetail.ChildDetailFragment

class RadioSelectListener(private val filter: TransactionType, private val fragment: ChildDetailFragment,
                          view: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tapping the row that is already selected changes nothing.
        if (fragment.selectedTypeView != v) {
            v.requireViewById<RadioButton>(R.id.select_rb).isChecked = true
            // On the first tap no row is selected yet, so the ?. calls skip the uncheck.
            fragment.selectedTypeView?.findViewById<RadioButton>(R.id.select_rb)?.isChecked = false
            fragment.selectedTypeView = v
            fragment.viewModel.pendingTypeId = filter.typeId
        }
    }

}
