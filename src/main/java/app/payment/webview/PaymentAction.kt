/*
 * Events for paying an account by card or opening a PDF URL.
 */
package app.payment.webview

import app.util.events.BaseEvent

sealed class PaymentAction : BaseEvent() {
    class PayCard (val accountId: String) : PaymentAction()
    class OpenPdf (val url: String) : PaymentAction()
}
