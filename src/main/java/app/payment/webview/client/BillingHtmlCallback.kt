/*
 * Reads the billing page's HTML, cuts out the embedded JSON error and passes its error_description
 * to onResult, or a fixed no-result message when no JSON is found or parsing throws.
 */
package app.payment.webview.client

import android.webkit.ValueCallback
import android.webkit.WebView
import com.google.gson.Gson
import ru.priberex.app.R
import ru.priberex.app.data.model.net.errors.StringErrorModel

class BillingHtmlCallback(
    private val client: PaymentWebViewClient,
    private val webView: WebView,
    private val onResult: (String) -> Unit) : ValueCallback<String>
{
    override fun onReceiveValue(html: String) {
        var error: String? = null
        val jsonStart = html.indexOfFirst { it.equals('{') }
        // Spans the first '{' to the last '}' inclusive: in x{"a":1}y start is 1 and end 8; with
        // no '}' end is 0, which the check rejects.
        val jsonEnd = html.indexOfLast { it.equals('}') } + 1

        if (jsonStart != -1 && jsonEnd != -1 && jsonEnd <= html.length && jsonStart < jsonEnd)
            error = html.substring(jsonStart, jsonEnd)
                .replace("\\\"", "\"")
                .replace("\\\\", "\\")

        if (error == null) onResult(webView.context.getString(R.string.error_no_billing_result)) else {
            try {
                val billingError = Gson().fromJson(error, StringErrorModel::class.java)
                val msg = billingError.error_description
                onResult(msg)
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(webView.context.getString(R.string.error_no_billing_result))
            }
        }
    }
}
