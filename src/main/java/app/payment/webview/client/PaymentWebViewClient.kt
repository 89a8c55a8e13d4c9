package app.payment.webview.client

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.payment.webview.PaymentAction
import app.util.events.Events
import app.ui.spannable.SpannableHelper
import ru.priberex.app.Application

class PaymentWebViewClient(private val progressBar: ProgressBar?, private val onResult: (String) -> Unit) : WebViewClient() {
    /**
     * Each new client wipes WebStorage data and cookies, so billing starts without stored session
     * data.
     */
    init {
        //удалим сохранённые данные и куки
        WebStorage.getInstance().deleteAllData()
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null && url != null) {
            //кнопка accept на странице оплаты вызовет onBackButtonClick
            if (url.contains("pay.checkout.example")) {
                // Hooks only the first 'accept' element.
                view.evaluateJavascript("document.getElementsByClassName('accept')[0].addEventListener(\"click\", () => {Android.onBackButtonClick();})", null)
            }

            val uri = Uri.parse(url)

            // getQueryParameter throws on opaque URIs such as mailto:, so those are skipped.
            if (!uri.isHierarchical) return

            val paymentId = uri.getQueryParameter("orderId")

            //если страница завершила загрузку и orderId не null, получим результат оплаты из html страницы
            if (paymentId != null) {
                // Uses the same visibility as a pay_card result page in onPageStarted while the
                // HTML is read.
                progressBar?.let { SpannableHelper.setVisible(it, true) }
                SpannableHelper.setVisible(view, false)

                val callback = BillingHtmlCallback(this, view, onResult)
                // Wraps innerHTML in html tags so the callback receives the whole document as one
                // string.
                view.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", callback)
            }
            else {
                progressBar?.let { SpannableHelper.setVisible(it, false) }
                SpannableHelper.setVisible(view, true)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // pay_card URLs containing "result" hide the page and show the progress bar. All
        // other pages get the opposite.
        if (url?.contains("/api/pay_card/") == true && url.contains("result")) {
            view?.let { SpannableHelper.setVisible(it, false) }
            progressBar?.let { SpannableHelper.setVisible(it, true) }
        } else {
            view?.let { SpannableHelper.setVisible(it, true) }
            progressBar?.let { SpannableHelper.setVisible(it, false) }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // With no view, the load is cancelled.
        if (view == null) return true
        //вернем true для ссылок или false для нативной обработки
        val url = request?.url ?: return false
        // These links are consumed without loading, and only on an exact full-string match.
        if (listOf("http://company.example/", "tel:+70000000000", "mailto:info@company.example").contains(url.toString())) {
            return true
        }
        // если урл ведет на pdf файл
        url.lastPathSegment?.let {
                // ".pdf" anywhere in the last segment (for example, report.pdf) opens the PDF
                // screen instead of loading here.
                if (it.contains(".pdf")) {
                Application.eventHandler.handle(Events.webViewScreen.apply { data = PaymentAction.OpenPdf(url.toString()) })

                return true
            }
        }
        return false
    }
}
