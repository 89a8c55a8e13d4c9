/*
 * Checks the seed user's children list: card texts and colours, and the status dialog and refused
 * payment for an unidentified account. It also follows the holds, payment and detail screens
 * reached from a card. Finally, it checks that the list reloads when the app returns from the
 * background and after the activity is recreated. The row helpers here scroll a list so its row
 * exists before it is read.
 */
package ru.priberex.app

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.util.AppPrefs
import java.net.HttpURLConnection
import java.net.URL

/** Logs in as the seed user and waits for the children list. */
internal fun AppDriver.openChildrenList() {
    start()
    logIn()
    // Waits until Пётр's card is shown, not only the list.
    waitFor("the children list") { isShown(R.id.child_list_rv) && shows("Пётр") }
}

/** Waits for the payment screen to load the pay page of the account [accountId]. */
internal fun AppDriver.waitForPaymentOf(accountId: String) = waitFor("the payment page of $accountId") {
    // orEmpty makes a WebView that has loaded nothing read as no match.
    isShown(R.id.web_view) && shadowOf(view<WebView>(R.id.web_view)).lastLoadedUrl.orEmpty().endsWith("/$accountId")
}

/** Row [position] of the list [listId], scrolled into view. */
internal fun AppDriver.row(listId: Int, position: Int): View {
    val list = view<RecyclerView>(listId)
    list.scrollToPosition(position)
    // Scrolling only asks for the row; idle lays it out, and the !! fails if the row still isn't
    // there.
    idle()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The view [id] in row [position] of the list [listId]. */
internal fun <T : View> AppDriver.rowView(listId: Int, position: Int, id: Int): T = row(listId, position).findViewById<T>(id)!!

@RunWith(RobolectricTestRunner::class)
class ChildrenListTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    private fun card(position: Int, id: Int) = app.rowView<TextView>(R.id.child_list_rv, position, id)

    @Test
    fun cardsShowTheAccountsAndOpenTheStatusDetailHoldsAndReplenish() {
        app.openChildrenList()
        // The header shows the user's own name.
        assertEquals("Анна Иванова", app.textOf(R.id.user_settings_tv))
        assertEquals(listOf("Пётр Иванов", "Account No. 100200301", "786,00 RUB", "150,50 RUB", "Identified"),
            listOf(R.id.child_name_tv, R.id.child_account_tv, R.id.child_balance_tv, R.id.child_holds_tv, R.id.bill_status_tv).map { card(0, it).text.toString() })
        assertEquals(listOf("Мария Иванова", "-160,00 RUB", "Not identified"),
            listOf(R.id.child_name_tv, R.id.child_balance_tv, R.id.bill_status_tv).map { card(1, it).text.toString() })
        // Compares resolved colour ints: a negative balance is red.
        assertEquals(app.activity.getColor(R.color.red506), card(1, R.id.child_balance_tv).currentTextColor)

        card(1, R.id.bill_status_tv).performClick()
        app.idle()
        // Tapping "Not identified" opens a dialog that explains the status.
        assert(app.shows("The account is not identified"))
        app.ok()
        card(1, R.id.replenish_tv).performClick()
        // Payment for an unidentified account is refused with a toast.
        app.waitForToast("Пополнение недоступно: ученик не идентифицирован")

        card(0, R.id.child_holds_link_tv).performClick()
        // Three items for Пётр's two holds.
        app.waitFor("Пётр's two holds") { app.isShown(R.id.child_holds_rec_view) && app.view<RecyclerView>(R.id.child_holds_rec_view).adapter!!.itemCount == 3 }
        app.activity.onBackPressed()
        app.waitFor("the children list") { app.isShown(R.id.child_list_rv) }
        card(0, R.id.replenish_tv).performClick()
        // Payment opens for id 1001, Пётр's account.
        app.waitForPaymentOf("1001")
        app.activity.onBackPressed()
        app.waitFor("the children list") { app.isShown(R.id.child_list_rv) }
        app.row(R.id.child_list_rv, 0).performClick()
        app.waitFor("the detail") { app.isShown(R.id.detail_name_tv) }
        assertEquals("Пётр Иванов", app.textOf(R.id.detail_name_tv))
    }

    @Test
    fun theListIsLoadedAgainWhenTheAppComesBackAndAfterARotation() {
        app.openChildrenList()
        // Pause and stop put the app in the background.
        app.controller.pause().stop()
        val later = System.currentTimeMillis() + 2500
        // Two and a half seconds let the calls made on the way out finish.
        app.waitFor("the calls of the pause") { System.currentTimeMillis() > later }
        // Мария's account is removed in another session while the app is in the background.
        (URL(app.backend.baseUrl() + "api/account/1002").openConnection() as HttpURLConnection).run {
            // The stored token authorises the removal as the same user.
            requestMethod = "DELETE"; setRequestProperty("Authorization", "Bearer " + AppPrefs.getToken())
            assertEquals(200, responseCode)
        }
        app.controller.restart().resume()
        // Coming back loads the list again, now without Мария.
        app.waitFor("the list without Мария") { app.isShown(R.id.child_list_rv) && !app.shows("Мария") }

        app.row(R.id.child_list_rv, 0).performClick()
        app.waitFor("the detail") { app.isShown(R.id.detail_name_tv) }
        // Recreation replaces the activity, so the driver's reference is updated; otherwise
        // lookups would search the destroyed one.
        app.activity = app.controller.recreate().get()
        app.waitFor("the detail again") { app.isShown(R.id.detail_name_tv) }
        app.activity.onBackPressed()
        // Back from the recreated detail reaches a list that still shows Пётр.
        app.waitFor("the children list") { app.isShown(R.id.child_list_rv) && app.shows("Пётр") }
    }
}
