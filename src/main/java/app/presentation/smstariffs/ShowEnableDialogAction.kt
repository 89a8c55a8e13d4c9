package app.presentation.smstariffs

import app.net.smstariff.AcceptSmsOfertaTask
import app.net.smstariff.DisableSmsTariffTask
import ru.priberex.app.R
import ru.priberex.app.data.model.net.smstariffs.DisableSmsTariffRequest
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequest
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequestBody
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

/**
 * p1 is the dialog message. Confirming either disables the active tariff or accepts the offer and
 * then enables it.
 */
class ShowEnableDialogAction(val fragment: OnlineTariffFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val viewModel = fragment.viewModel2
        // hasTariff is read when OK is clicked, not when the dialog is built.
        val enableClick = FunctionClickListener { _, _ ->
            viewModel.loading.a(true)
            // an active tariff gets disabled, otherwise the offer is accepted before enabling
            if (viewModel.hasTariff.a() == true) {
                DisableSmsTariffTask(viewModel.requestTag).a(
                    DisableSmsTariffRequest(
                        viewModel.phoneNumber,
                        viewModel.tariffId
                    ),
                    success = {
                        n.a.a.a.a.a(false, viewModel.loading, viewModel, R.string.tariff_disabled)
                        viewModel.prefs.back()
                    }
                )
            } else {
                val offerRequest =
                    SmsOfertaRequest(viewModel.phoneNumber, SmsOfertaRequestBody(viewModel.ofertaVersion))
                // Only a successful acceptance calls submitTariff(false), so a failed acceptance
                // never sends the enable request.
                AcceptSmsOfertaTask(viewModel.requestTag).a(
                    offerRequest,
                    success = { doc ->
                        viewModel.submitTariff(false)
                    },
                    error = {
                        n.a.a.a.a.a(false, viewModel.loading, viewModel, R.string.error_default)
                    }
                )
            }
        }
        val activity = fragment.g()
        // When g() returns null, no dialog is shown and no request is sent.
        if (activity != null) {
            val builder = m.b.k.d.a(activity)
            builder.a.f = p1
            builder.b(fragment.a(R.string.ok), enableClick)
            // Cancel has no listener, so dismissing the dialog sends nothing.
            builder.a(fragment.a(R.string.cancel), null)
            builder.a.m = true
            builder.a()
            builder.b()
        }
    }

}
