package app.account.ui

import app.payment.webview.PaymentAction
import app.util.events.Events

class ChildNameCallback(
        val viewModel: ChildListViewModel,
        val text: String
) : (Unit) -> Unit {
    /**
     * Sends a PayCard payment action built from text through eventHandler.
     */
    override fun invoke(p1: Unit) {
        val event = Events.payment
        event.data = PaymentAction.PayCard(text)
        viewModel.eventHandler.handle(event)
    }
}
