/*
 * Asks the user to confirm saving changes to an active tariff. On OK it sets loading and calls
 * submitTariff(true), whose callbacks clear loading and then either show the saved message and go
 * back, or show a generic error. No, or a back press, only closes the dialog.
 */
package app.presentation.smstariffs

import androidx.appcompat.app.AlertDialog
import ru.priberex.app.R
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

class ShowSaveChangesDialogAction(val fragment: OnlineTariffFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val viewModel = fragment.viewModel
        val submitChanges = FunctionClickListener { _, _ ->
            viewModel.loading.value = true
            viewModel.submitTariff(true)
        }
        val activity = fragment.activity
        // Without an activity, no dialog is shown and no request is sent.
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val params = builder
            params.setMessage(params.context.getText(R.string.save_changes))
            builder.setPositiveButton(fragment.getString(R.string.ok), submitChanges)
            builder.setNegativeButton(fragment.getString(R.string.no), null)
            builder.setCancelable(true)
            builder.create()
            builder.show()
        }
    }
}
