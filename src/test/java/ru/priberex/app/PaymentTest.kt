/*
 * Follows a top-up from end to end. The child card's replenish link must open the pay page in the
 * web view, with the session token sent as a Bearer Authorization header. The test then plays the
 * user's part through its own OkHttp client, which does not follow redirects so that the result
 * page's Location can be read. With it the test reads the form value, submits an amount and
 * fetches the result HTML. Handing that HTML to the client's callback must show the unpaid message
 * and return to the children list.
 */
package ru.priberex.app

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPrefs
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    private val http = OkHttpClient.Builder().followRedirects(false).build()

    private fun get(url: String, token: String? = null) =
        http.newCall(Request.Builder().url(url).apply { token?.let { header("Authorization", it) } }.build()).execute()

    @Test
    fun replenishOpensThePayPageWithTheTokenAndTheUnpaidResultIsReported() {
        app.start()
        app.logIn()
        app.waitForText("Пётр")
        val list = app.view<RecyclerView>(R.id.child_list_rv)
        // Only rows already laid out are searched, and first() fails if none shows the name.
        val card = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.child_name_tv).text.contains("Пётр") }
        card.requireViewById<TextView>(R.id.replenish_tv).performClick()
        fun webView() = app.activity.findViewById<WebView>(R.id.web_view)
        app.waitFor("the pay page") { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shadowOf(webView())
        val payPage = app.backend.baseUrl() + "api/pay_card/1001"
        assertEquals(payPage, web.lastLoadedUrl)
        val auth = "Bearer " + AppPrefs.getToken()
        assertEquals(mapOf("Authorization" to auth), web.lastAdditionalHttpHeaders)

        // The user pays on the stand-in's page; its form leads to the result page, which the client then reads.
        val form = Regex("name=\"form\" value=\"([^\"]+)\"").find(get(payPage, auth).body!!.string())!!.groupValues[1]
        // Location is a path starting with "/", and baseUrl already ends with one, so the leading
        // slash is dropped.
        val result = app.backend.baseUrl() + get("$payPage/pay?form=$form&amount=500").header("Location")!!.removePrefix("/")
        val html = get(result).body!!.string()
        // The client's page callbacks are called by hand with the result URL, so that it takes the
        // result-page path.
        web.webViewClient.onPageStarted(webView(), result, null)
        web.webViewClient.onPageFinished(webView(), result)
        // evaluateJavascript hands back the page as a JSON string
        web.lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson(html))
        app.waitForText("Оплата не проведена: банк не подтвердил платёж")
        app.waitForText("Пётр")
    }
}
