/*
 * Tests PaymentWebViewClient and BillingHtmlCallback on their own. The callback gets the page HTML
 * as a JSON string and reports the error_description of the JSON object in the page. When there is
 * no such object, or it does not parse, it reports "No payment result". The client hides the web
 * view and shows the progress bar only on the result page, injects script only into some pages,
 * and lets the pay form load. It intercepts tel: and PDF links, and opens a PDF in a viewer page
 * loaded without extra headers.
 */
package ru.priberex.app

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import app.payment.webview.client.BillingHtmlCallback
import app.payment.webview.client.PaymentWebViewClient
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theBillingAnswerIsTheErrorDescriptionOfTheJsonInThePage() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        val results = mutableListOf<String>()
        val callback = BillingHtmlCallback(PaymentWebViewClient(null) {}, webView) { results += it }
        val json = """{"error":"declined","error_description":"Платёж \"отклонён\" банком"}"""
        // The pages are one with valid JSON, one with no braces, one with braces around invalid
        // JSON, and one whose braces are in reverse order.
        listOf("<html><body><pre>$json</pre></body></html>", "<html><body>Ошибка 502</body></html>",
            "<html><body>{no json}</body></html>", "<html><body>} {</body></html>")
            .forEach { callback.onReceiveValue(Gson().toJson(it)) }
        // The escaped quotes in the description survive both the JSON-string wrapping and the
        // parse.
        assertEquals(listOf("Платёж \"отклонён\" банком", "No payment result", "No payment result", "No payment result"), results)
    }

    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theResultPageIsHiddenAndReadOtherPagesShowAndPdfLinksOpenTheViewerWithoutTheToken() {
        app.start()
        val base = app.backend.baseUrl()
        val webView = WebView(app.activity)
        val progress = ProgressBar(app.activity)
        val client = PaymentWebViewClient(progress) {}
        val result = base + "api/pay_card/1001/result?orderId=70001&lang=ru"

        // The result URL, query included, hides the page and shows progress, and any other page
        // reverses this.
        client.onPageStarted(webView, result, null)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(webView.visibility, progress.visibility))
        client.onPageStarted(webView, base + "api/pay_card/1001", null)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(webView.visibility, progress.visibility))
        client.onPageFinished(webView, base + "api/pay_card/1001")
        // This server's pay page and a mailto URL get no script at all. An outside page gets the
        // back-button script, and the result page gets the script that reads innerHTML.
        client.onPageFinished(webView, "mailto:info@company.example")
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
        client.onPageFinished(webView, "https://pay.checkout.example/form")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("Android.onBackButtonClick"))
        client.onPageFinished(webView, result)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("innerHTML"))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(webView.visibility, progress.visibility))

        // true means the client handles the link itself, while the pay URL returns false, so the
        // web view loads it.
        assertTrue(client.shouldOverrideUrlLoading(webView, link("tel:+70000000000")))
        assertFalse(client.shouldOverrideUrlLoading(webView, link(base + "api/pay_card/1001/pay?form=k&amount=500")))
        assertTrue(client.shouldOverrideUrlLoading(webView, link(base + "files/oferta_2019_nko.pdf")))
        fun viewer() = app.activity.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it) }
        app.waitFor("the PDF viewer page") { viewer()?.lastLoadedUrl != null }
        // The PDF URL goes URL-encoded into the viewer's url parameter. The empty header check
        // below shows that no Authorization header reaches the viewer.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + java.net.URLEncoder.encode("${base}files/oferta_2019_nko.pdf", "UTF-8"), viewer()!!.lastLoadedUrl)
        assertTrue(viewer()!!.lastAdditionalHttpHeaders.isNullOrEmpty())
    }
}
