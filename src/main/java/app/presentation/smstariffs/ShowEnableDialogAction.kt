/*
 * Shows a confirmation dialog with the given message. Its OK button either turns off the current
 * tariff or starts enabling one, depending on the view model's hasTariff flag. Both paths set
 * loading first and use the view model's request tag. Enabling takes two requests in a row: first
 * the offer is accepted with ofertaVersion, then submitTariff(false) runs from that request's
 * success callback, so the tariff request is sent only after the offer has been accepted.
 */
package app.presentation.smstariffs

import androidx.appcompat.app.AlertDialog
import app.net.smstariff.AcceptSmsOfertaTask
import app.net.smstariff.DisableSmsTariffTask
import ru.priberex.app.R
import ru.priberex.app.data.model.net.smstariffs.DisableSmsTariffRequest
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequest
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequestBody
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

class ShowEnableDialogAction(val fragment: OnlineTariffFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val viewModel = fragment.viewModel
        val enableClick = FunctionClickListener { _, _ ->
            viewModel.loading.value = true
            // an active tariff gets disabled, otherwise the offer is accepted before enabling
            if (viewModel.hasTariff.value == true) {
                // On success this clears loading, shows the disabled message and calls
                // eventHandler.back().
                DisableSmsTariffTask(viewModel.requestTag).load(
                    DisableSmsTariffRequest(
                        viewModel.childAccountId,
                        viewModel.tariffId
                    ),
                    action = {
                        viewModel.loading.value = false
                        viewModel.showMessage(R.string.tariff_disabled)
                        viewModel.eventHandler.back()
                    }
                )
            } else {
                val offerRequest =
                    SmsOfertaRequest(viewModel.childAccountId, SmsOfertaRequestBody(viewModel.ofertaVersion))
                // If the offer request fails, the tariff is never submitted. Loading is cleared
                // and a generic error is shown instead.
                AcceptSmsOfertaTask(viewModel.requestTag).loadWithCallbacks(
                    offerRequest,
                    action = { doc ->
                        viewModel.submitTariff(false)
                    },
                    errorAction = {
                        viewModel.loading.value = false
                        viewModel.showMessage(R.string.error_default)
                    }
                )
            }
        }
        val activity = fragment.activity
        // Without an activity, no dialog is shown and no request is sent.
        if (activity != null) {
            // Cancel passes a null listener, so it only closes the dialog and sends nothing.
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(p1)
            builder.setPositiveButton(fragment.getString(R.string.ok), enableClick)
            builder.setNegativeButton(fragment.getString(R.string.cancel), null)
            builder.setCancelable(true)
            builder.create()
            builder.show()
        }
    }

}
