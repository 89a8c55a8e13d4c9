/*
 * On a policy click, sends the openPolicy event to the registration event handler, carrying an
 * OpenPdf action for a fixed PDF address.
 */
package app.registration

import app.payment.webview.PaymentAction
import app.util.events.Events

class PolicyClickHandler(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        val pdfUrl = "https://docs.example/files/downloader?file=oferta_2019_nko.pdf"
        val event = Events.openPolicy
        event.data = PaymentAction.OpenPdf(pdfUrl)
        viewModel.eventHandler.handle(event)
    }
}
