/*
 * Robolectric tests of rules on the SMS tariff screens: the СМС-Отчёт hour and phone fields, the
 * status each tariff row takes from the view model's active tariff, and the Moscow offset text.
 * They reuse openTariffs and openTariff from SmsTariffsTest.kt and reach the shown fragments
 * through the fragment manager.
 */
package ru.priberex.app

import android.widget.TextView
import app.data.notification.ActiveSmsTariff
import app.sms.tariffs.TariffsViewModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.priberex.app.presentation.service.smstariffs.SmsTariffsfFragment
import ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment

@RunWith(RobolectricTestRunner::class)
class ServiceRulesTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    private fun error(layout: Int) = app.view<TextInputLayout>(layout).error?.toString().orEmpty()

    /**
     * single() throws unless exactly one attached fragment has type T, so a wrong screen fails the
     * test at once.
     */
    private inline fun <reified T> fragment() = app.activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun offlineTariffTakesTwoDigitHoursBelow24AndElevenDigitPhonesAndAsksForEmptyFields() {
        app.openTariffs()
        app.openTariff("СМС-Отчёт", R.id.offline_tariff_send_time_et)
        val hour = R.id.offline_tariff_send_time_et
        val hourLayout = R.id.offline_tariff_send_time_layout
        // pass(100) lets the screen's delayed handling run before each read: 7 becomes 07, 25 is
        // over 23 and flagged, and 123 keeps only 12.
        app.type(hour, "7")
        app.pass(100)
        assertEquals("07" to "", app.textOf(hour) to error(hourLayout))
        app.type(hour, "25")
        app.pass(100)
        assertEquals("Enter an hour from 0 to 23", error(hourLayout))
        app.type(hour, "123")
        app.pass(100)
        assertEquals("12" to "", app.textOf(hour) to error(hourLayout))

        app.type(R.id.offline_tariff_phone_et, "7999")
        app.pass(100)
        assertEquals("Wrong phone number", error(R.id.offline_tariff_phone_layout))
        app.type(R.id.offline_tariff_phone_et, "89990001122")
        app.pass(100)
        assertEquals("", error(R.id.offline_tariff_phone_layout))

        // With both fields empty, enable must flag each field and open no confirmation dialog.
        app.type(R.id.offline_tariff_phone_et, "")
        app.type(hour, "")
        app.click(R.id.offline_tariff_enable_btn)
        assertEquals("Fill in this field" to "Fill in this field", error(R.id.offline_tariff_phone_layout) to error(hourLayout))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun tariffStatusIsTheActiveTariffsOwnPausedForASuspendedOneAndDisabledForTheOthers() {
        app.openTariffs()
        app.waitForStatuses("Подключен", "Disabled")
        val model = fragment<SmsTariffsfFragment>().viewModel as TariffsViewModel
        // The first argument is the tariff id and the seventh is suspect; the checks take id 1 as
        // the СМС-Онлайн row and 2 as the СМС-Отчёт row.
        fun active(id: Int, suspect: Int) = ActiveSmsTariff(id, "0", 79991234567, "Подключен", "", "", suspect, 0, emptyList())

        // suspect 1 shows Paused, suspect 0 shows the status text carried in the tariff itself,
        // and null leaves both rows Disabled.
        model.activeTariff = active(1, 1)
        model.updateTariffs()
        app.waitForStatuses("Paused", "Disabled")
        model.activeTariff = active(2, 0)
        model.updateTariffs()
        app.waitForStatuses("Disabled", "Подключен")
        model.activeTariff = null
        model.updateTariffs()
        app.waitForStatuses("Disabled", "Disabled")
    }

    @Test
    fun timeZoneTextShowsTheSignedOffsetFromMoscowOrNoneAtZero() {
        app.openTariffs()
        app.openTariff("СМС-Отчёт", R.id.offline_tariff_time_zone_tv)
        val fragment = fragment<RenleZoFragment>()
        // Each offset goes straight to updateTimeZone and the text is read after each call: 3
        // gives +3, -2 keeps its minus, and both 0 and null drop the offset.
        val shown = listOf(3, -2, 0, null).map {
            RenleZoFragment.updateTimeZone(fragment, it)
            app.view<TextView>(R.id.offline_tariff_time_zone_tv).text.toString()
        }
        assertEquals(listOf("Moscow time +3", "Moscow time -2", "Moscow time", "Moscow time"), shown)
    }
}
