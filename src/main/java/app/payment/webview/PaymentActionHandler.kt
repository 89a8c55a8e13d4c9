/*
 * Turns each payment action into a URL and kind pair set on the view model's paymentResultEvent,
 * where an observer such as PaymentStateObserver loads it.
 */
package app.payment.webview

import app.payment.webview.BillingViewModel.PaymentKind
import app.payment.webview.PaymentAction.OpenPdf
import app.payment.webview.PaymentAction.PayCard
import ru.priberex.app.BuildConfig
import java.net.URLEncoder

class PaymentActionHandler(private val viewModel: BillingViewModel) : (PaymentAction) -> Unit {
    override fun invoke(event: PaymentAction) = with(viewModel.paymentResultEvent) {
        if (event is PayCard) {
            viewModel.accountId = event.accountId
            setValue(Pair(BuildConfig.PAY_CARD_URL + viewModel.accountId, PaymentKind.BILLING))
        }
        else {
            // Any action that is not PayCard is cast to OpenPdf, the only other subtype.
            val pdfPath = (event as OpenPdf).url
            // The PDF address is URL-encoded so it survives as one query parameter.
            setValue(Pair("https://drive.google.com/viewerng/viewer?embedded=true&url=" + URLEncoder.encode(pdfPath, "UTF-8"), PaymentKind.PDF))
        }
    }
}
