/*
 * Holds the payment screen's state: a URL paired with its kind for loading, the account id being
 * paid, and billing error messages for the views.
 */
package app.payment.webview

import app.presentation.base.BaseViewModel
import ru.priberex.app.livedata.SingleLiveEvent

class BillingViewModel : BaseViewModel() {

    enum class PaymentKind{BILLING, PDF}

    val paymentResultEvent = SingleLiveEvent<Pair<String, PaymentKind>>()

    var accountId = ""
    var errorEvent = SingleLiveEvent<String>()

    fun onBillingResult(error: String) {
        eventHandler.openAccounts()
        //передадим результат во вьюхи
        errorEvent.setValue(error)
    }
}
