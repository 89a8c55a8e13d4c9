/*
 * Lets page scripts trigger the app's back navigation through onBackButtonClick.
 */
package app.payment.webview

import android.webkit.JavascriptInterface
import ru.priberex.app.Application

class PaymentJsInterface {
    @JavascriptInterface
    fun onBackButtonClick() = Application.eventHandler.back()
}
