/*
 * Helpers for the SMS tariffs list and its two tariff screens, plus Robolectric tests that enable,
 * pause, edit and disable tariffs through them. openTariffs starts from openServices; tariffRow
 * reads the RecyclerView's attached rows, and tariffStatus, openTariff and waitForStatuses build
 * on it, so a row must be laid out to be found. Each change is followed back to the list by
 * waiting for both rows' statuses together.
 */
package ru.priberex.app

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens the SMS tariffs of [child] (Пётр has СМС-Онлайн on, Мария no tariff) and waits for the rows. */
internal fun AppDriver.openTariffs(child: String = "Пётр") {
    openServices(child)
    click(R.id.service_sms_status_tv)
    // Ready means the СМС-Отчёт row is laid out, not just the list view shown.
    waitFor("the tariffs") { isShown(R.id.tariffs_tariffs_rv) && tariffRow("СМС-Отчёт") != null }
}

/** The shown row of the tariff [name], or null. */
internal fun AppDriver.tariffRow(name: String): View? {
    // Only rows the RecyclerView has attached are searched, so a row off the list, or no list at
    // all, gives null.
    val list = activity.findViewById<RecyclerView>(R.id.tariffs_tariffs_rv) ?: return null
    return (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.item_tariff_name_tv)?.text == name }
}

/** The status [name]'s row shows once the list has settled (a row shows "Disabled" until the active tariff arrives). */
internal fun AppDriver.tariffStatus(name: String) =
    tariffRow(name)?.findViewById<TextView>(R.id.item_tariff_status_tv)?.text?.toString()

internal fun AppDriver.openTariff(name: String, screenView: Int) {
    // The row is awaited first because tariffRow gives null until it exists; the tap goes to the
    // row's status view, and the wait ends when screenView of that tariff's screen is shown.
    waitFor("the row of $name") { tariffRow(name) != null }
    tariffRow(name)!!.requireViewById<View>(R.id.item_tariff_status_tv).performClick()
    idle()
    waitFor("the $name screen") { isShown(screenView) }
}

/** Back on the tariffs list with the statuses [online] and [offline]. */
internal fun AppDriver.waitForStatuses(online: String, offline: String) =
    waitFor("the statuses $online / $offline") { tariffStatus("СМС-Онлайн") == online && tariffStatus("СМС-Отчёт") == offline }

/** Taps the enable or disable [button], checks the dialog asks [question], confirms it and waits for [toast]. */
internal fun AppDriver.toggleTariff(button: Int, question: String, toast: String) {
    click(button)
    // The confirmation dialog's question must be on screen before ok confirms it.
    assertTrue(shows(question))
    ok()
    waitForToast(toast)
}

@RunWith(RobolectricTestRunner::class)
class SmsTariffsTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    @Test
    fun tariffsListShowsPricesAndStatusesItsOfferLinkOpensThePdfAndATapOpensTheTariffsScreen() {
        app.openTariffs()
        app.waitForStatuses("Подключен", "Disabled")
        val online = app.tariffRow("СМС-Онлайн")!!
        assertEquals("99.00 RUB в месяц", online.requireViewById<TextView>(R.id.item_tariff_price_tv).text.toString())
        assertTrue(app.shows("Одно СМС в день со сводкой за день в выбранный час"))

        // The offer link inside the title text opens the web view; back returns to the list, from
        // which each tariff's screen is opened and left in turn.
        app.clickLink(R.id.tariffs_title_tv, "offer")
        app.waitFor("the PDF screen") { app.isShown(R.id.web_view) }
        app.activity.onBackPressed()
        app.openTariff("СМС-Онлайн", R.id.online_tariff_phone_et)
        app.activity.onBackPressed()
        app.openTariff("СМС-Отчёт", R.id.offline_tariff_send_time_et)
        app.activity.onBackPressed()
        app.waitFor("the tariffs") { app.tariffRow("СМС-Онлайн") != null }
        app.click(R.id.tariffs_close_btn)
        app.waitFor("the services") { app.isShown(R.id.service_sms_status_tv) }
    }

    @Test
    fun onlineTariffIsPausedResumedSavedDisabledAndEnabledAgain() {
        app.openTariffs()
        app.openTariff("СМС-Онлайн", R.id.online_tariff_phone_et)
        val actions = app.view<ViewGroup>(R.id.online_tariff_actions_ll)
        fun checked() = (0 until actions.childCount).map { actions.getChildAt(it).requireViewById<CheckBox>(R.id.item_tariff_action_checkbox).isChecked }
        // The screen starts with the first and third of its four event checkboxes ticked.
        assertEquals(listOf(true, false, true, false), checked())
        // The switch toggles pausing: the first tap pauses and the second resumes, each confirmed
        // by its own toast.
        app.click(R.id.online_tariff_switch)
        app.waitForToast("Tariff paused")
        app.click(R.id.online_tariff_switch)
        app.waitForToast("Tariff resumed")

        // pass(600) lets the screen's delayed set-up run before the new phone is typed, and the
        // save view is awaited rather than tapped at once.
        app.pass(600)
        app.type(R.id.online_tariff_phone_et, "79990001122")
        app.waitFor("the save button") { app.isShown(R.id.online_tariff_save_tv) }
        app.click(R.id.online_tariff_save_tv)
        assertTrue(app.shows("Save changes?"))
        app.ok()
        app.waitForToast("Changes saved")
        app.openTariff("СМС-Онлайн", R.id.online_tariff_phone_et)
        // Spaces are removed so only the digits are compared.
        assertEquals("79990001122", app.textOf(R.id.online_tariff_phone_et).replace(" ", ""))

        // Disabling takes the online row back to Disabled, matching the offline one.
        app.toggleTariff(R.id.online_tariff_enable_btn, "Disable tariff", "Tariff disabled")
        app.waitForStatuses("Disabled", "Disabled")

        // To enable again, a phone is typed and an event checkbox is clicked before enable.
        app.openTariff("СМС-Онлайн", R.id.online_tariff_phone_et)
        app.type(R.id.online_tariff_phone_et, "79990001122")
        app.view<CheckBox>(R.id.item_tariff_action_checkbox).performClick()
        app.toggleTariff(R.id.online_tariff_enable_btn, "Enable tariff", "Tariff enabled")
        app.waitForStatuses("Подключен", "Disabled")
    }

    @Test
    fun offlineTariffIsEnabledForAChildWithNoTariffWithPhoneAndHourSavedAndDisabled() {
        // Мария starts with no tariff, so both rows show Disabled.
        app.openTariffs("Мария")
        app.waitForStatuses("Disabled", "Disabled")
        app.openTariff("СМС-Отчёт", R.id.offline_tariff_send_time_et)
        assertEquals("Moscow time +2", app.textOf(R.id.offline_tariff_time_zone_tv))
        app.type(R.id.offline_tariff_phone_et, "79990001122")
        // The hour is typed as one digit and reads back as 07 once the tariff is on.
        app.type(R.id.offline_tariff_send_time_et, "7")
        app.toggleTariff(R.id.offline_tariff_enable_btn, "Enable tariff", "Tariff enabled")
        app.waitForStatuses("Disabled", "Подключен")

        app.openTariff("СМС-Отчёт", R.id.offline_tariff_send_time_et)
        assertEquals("07", app.textOf(R.id.offline_tariff_send_time_et))
        // As on the online screen, the delayed set-up runs before the hour is changed to 21 and
        // saved.
        app.pass(600)
        app.type(R.id.offline_tariff_send_time_et, "21")
        app.waitFor("the save button") { app.isShown(R.id.offline_tariff_save_tv) }
        app.click(R.id.offline_tariff_save_tv)
        assertTrue(app.shows("Save changes?"))
        app.ok()
        app.waitForToast("Changes saved")

        app.openTariff("СМС-Отчёт", R.id.offline_tariff_send_time_et)
        assertEquals("21", app.textOf(R.id.offline_tariff_send_time_et))
        // Disabling the only active tariff leaves both rows Disabled again.
        app.toggleTariff(R.id.offline_tariff_enable_btn, "Disable tariff", "Tariff disabled")
        app.waitForStatuses("Disabled", "Disabled")
    }
}
