/*
 * Runs onPageStart on each page start and, when a page finishes with no start since the previous
 * finish, reloads its URL 200 ms later.
 */
package app.payment.webview.client

import android.graphics.Bitmap
import android.os.Handler
import android.webkit.WebView
import android.webkit.WebViewClient

class DelayedFinishWebViewClient(val onPageStart: (() -> Unit)?) : WebViewClient() {
    private var loadStarted = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A reload's own start sets the flag, so its finish only clears it instead of reloading
        // again.
        if (!loadStarted) {
            Handler().postDelayed({
                        view?.loadUrl(url!!)
                    }, 200)
        }
        else loadStarted = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadStarted = true
        onPageStart?.invoke()
    }
}
