/*
 * Checks two FAQ rules: only one answer is expanded at a time, and phone numbers in an answer
 * become ClickableSpans. Tapping such a span starts a chooser that wraps an ACTION_DIAL tel:
 * intent for the whole number. The second test binds a FaqAdapter by hand to a FrameLayout parent,
 * so the span rules run on chosen text without the server. installDialer must run before any tap.
 */
package ru.priberex.app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.faq.ui.FaqAdapter
import app.faq.ui.FaqItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    /** A dialler, so that something handles the dial intent. */
    private fun installDialer() {
        val dialer = ComponentName("test.dialer", "test.dialer.Dial")
        val pm = shadowOf(app.activity.packageManager)
        pm.addActivityIfNotPresent(dialer)
        // An implicit ACTION_DIAL intent with a tel: URI matches only a filter that has the
        // DEFAULT category and the tel scheme.
        pm.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
    }

    /** Taps the answer text where [part] begins, as LinkMovementMethod does; returns the number dialled, if any. */
    private fun tap(body: TextView, part: String): String? {
        val text = body.text as Spanned
        // indexOf gives the first character of part. getSpans over the empty range at that index
        // finds any span that covers it. So tapping inside a number, such as at "45-67", must
        // still hit the span of the whole number.
        val at = text.indexOf(part)
        text.getSpans(at, at, ClickableSpan::class.java).firstOrNull()?.onClick(body)
        app.idle()
        // With no span under the point nothing starts, and null is returned.
        val chooser = shadowOf(app.activity).nextStartedActivity ?: return null
        // The started activity is a chooser, and the dial intent it offers is its EXTRA_INTENT.
        val dial = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // schemeSpecificPart is the decoded part after "tel:", which the tests compare with the
        // number as printed in the answer.
        return dial.data!!.schemeSpecificPart
    }

    @Test
    fun oneAnswerIsOpenAtATimeAndItsPhoneNumberDials() {
        app.start()
        app.logIn()
        app.waitForText("Пётр")
        installDialer()
        app.view<BottomNavigationView>(R.id.tabs_tnv).selectedItemId = R.id.faq_tab
        app.waitForText("Как привязать счёт ребёнка?")
        val list = app.view<RecyclerView>(R.id.faq_rec_view_rv)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun body(i: Int) = row(i).requireViewById<TextView>(R.id.item_faq_body_tv)
        // Answers start collapsed.
        assertFalse(body(0).isShown)

        row(0).requireViewById<TextView>(R.id.item_faq_title_tv).performClick()
        app.idle()
        assertTrue(body(0).isShown)
        // Opening the second answer collapses the first.
        row(1).requireViewById<TextView>(R.id.item_faq_title_tv).performClick()
        app.idle()
        assertFalse(body(0).isShown)
        assertTrue(body(1).text.contains("кодовое слово") && body(1).isShown)

        assertEquals("+7 (495) 123-45-67", tap(body(1), "+7"))
    }

    @Test
    fun phoneNumbersInAnAnswerAreLinksToTheWholeNumber() {
        app.start()
        installDialer()
        // expanded = true makes the body visible and bound. The text mixes a +7 number, an 8-800
        // number and a short digit run that must stay plain.
        val adapter = FaqAdapter().apply { items = listOf(FaqItem("?", "Звоните +7 (495) 123-45-67 или 8-800-123-45-67, кабинет 12", expanded = true)) }
        val holder = adapter.onCreateViewHolder(FrameLayout(app.activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val body = holder.view.requireViewById<TextView>(R.id.item_faq_body_tv)

        assertEquals("+7 (495) 123-45-67", tap(body, "45-67"))
        assertEquals("8-800-123-45-67", tap(body, "8-800"))
        val text = body.text as Spanned
        // No span may start anywhere from "кабинет" to the end, so "12" is not taken for a phone
        // number.
        assertTrue(text.getSpans(text.indexOf("кабинет"), text.length, ClickableSpan::class.java).isEmpty())
    }
}
