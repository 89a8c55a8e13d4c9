/*
 * Loads each observed URL into the fragment's web view, set up by its kind. Billing pages start
 * from cleared cache, form data, history and SSL choices, get the JavaScript back bridge and an
 * authorization header, and report their result through PaymentWebViewClient to the view model's
 * onBillingResult. PDF pages use DelayedFinishWebViewClient, which hides the progress bar whenever
 * a load starts.
 */
package app.payment.webview

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import ru.priberex.app.R
import app.payment.webview.BillingViewModel.PaymentKind
import app.payment.webview.client.DelayedFinishWebViewClient
import app.payment.webview.client.PaymentWebViewClient
import app.util.AppPrefs
import app.ui.spannable.SpannableHelper
import ru.priberex.app.presentation.common.webview.WebViewFragment

class PaymentStateObserver(val fragment: WebViewFragment) : Observer<Pair<String, PaymentKind>> {
    override fun onChanged(result: Pair<String, PaymentKind>) {
        when (result!!.second) {
            PaymentKind.BILLING -> {
                // If the fragment has no view or web view, nothing is loaded.
                fragment.view?.findViewById<WebView>(R.id.web_view)?.apply {
                    clearCache(true)
                    clearFormData()
                    clearHistory()
                    clearSslPreferences()

                    // "Android" is the name the payment page's injected click handler calls.
                    addJavascriptInterface(PaymentJsInterface(), "Android")

                    webViewClient = PaymentWebViewClient(
                        progressBar = fragment.view?.findViewById(R.id.web_view_progress_bar),
                        onResult = fragment.viewModel::onBillingResult
                    )

                    val tokenType = AppPrefs.getString("token_type")
                    val token = AppPrefs.getToken()

                    // The header joins the stored token type and token with a space, e.g. "Bearer"
                    // and "abc" give "Bearer abc".
                    val authHeaders = hashMapOf<String?, String?>(Pair("Authorization", "$tokenType $token"))

                    fragment.loadUrlWithProgress(this, result.first, authHeaders)
                }
            }

            PaymentKind.PDF -> {
                fragment.view?.findViewById<WebView>(R.id.web_view)?.apply {
                    webViewClient = DelayedFinishWebViewClient {
                        fragment.view?.findViewById<ProgressBar>(R.id.web_view_progress_bar)?.let { SpannableHelper.setVisible(it, false) }
                    }

                    fragment.loadUrlWithProgress(this, result.first, null)
                }
            }
        }
    }
}
