/*
 * Shows each observed message string in an OK dialog on the given web view fragment.
 */
package app.payment.webview

import androidx.lifecycle.Observer
import ru.priberex.app.presentation.common.webview.WebViewFragment

class MessageObserver(val fragment: WebViewFragment) : Observer<String> {
    override fun onChanged(result: String) {
        fragment.showOkDialog(result!!)
    }
}
