/*
 * Helpers for the child's services screen, plus Robolectric tests of it. openServices is the
 * shared entry that SmsTariffsTest.kt builds on: it logs in, picks the child and waits for the
 * services screen. tapText, ok and waitForToast act on what the main looper has laid out, so each
 * step is followed by idling or a waitFor. The tests walk the limit, e-mail and SMS screens and
 * check what the server's answers make them show.
 */
package ru.priberex.app

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Logs in as the seed user and opens the services of [child]: children list -> child detail -> services. */
internal fun AppDriver.openServices(child: String = "Пётр") {
    start()
    logIn()
    // Waiting first matters: tapText fails at once when the text is not yet on the screen.
    waitForText(child)
    tapText(child)
    waitFor("the child detail") { isShown(R.id.detail_services_tv) }
    click(R.id.detail_services_tv)
    waitFor("the services") { isShown(R.id.service_limit_status_tv) }
}

/**
 * A missing view counts as not shown, so waitFor can poll it before the screen exists.
 */
internal fun AppDriver.isShown(id: Int) = activity.findViewById<View>(id)?.isShown == true

internal fun AppDriver.textOf(id: Int) = view<TextView>(id).text.toString()

/** Taps the shown text containing [text] (the nearest clickable view holding it). */
internal fun AppDriver.tapText(text: String) {
    // Depth-first search in child order: a hidden view and its whole subtree are skipped, and the
    // first shown TextView whose text contains the given text wins, so a first name alone also
    // matches a full name.
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text.contains(text) -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(activity.window.decorView) ?: throw AssertionError("no \"$text\" on the screen: ${texts()}")
    // The matched text may be only a label inside a clickable row, so the tap goes to its nearest
    // ancestor that has a click listener.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    idle()
}

/** Confirms the shown dialog. */
internal fun AppDriver.ok() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
}

/** Lets [millis] pass on the main looper's clock (for the screens' delayed set-ups). */
internal fun AppDriver.pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Only the latest toast is compared, so an earlier toast with the same text stops counting once
 * another has followed.
 */
internal fun AppDriver.waitForToast(text: String) = waitFor("the toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    @Test
    fun servicesShowTheChildsStatusesAndOpenLimitsEmailAndSmsTariffs() {
        app.openServices()
        // The header shows the child's full name, while openServices tapped only the first name.
        assertTrue(app.shows("Services") && app.shows("Пётр Иванов"))
        assertEquals("Set", app.textOf(R.id.service_limit_status_tv))
        assertEquals("Active", app.textOf(R.id.service_email_status_tv))
        assertEquals("Подключен", app.textOf(R.id.service_sms_status_tv))

        // Each sub-screen is left its own way (system back for limits, its back view for e-mail),
        // and the services screen must be shown again before the next tap.
        app.click(R.id.service_limit_status_tv)
        app.waitFor("the limit") { app.isShown(R.id.limits_one_buy_status_tv) }
        assertEquals("300.00", app.textOf(R.id.limits_one_buy_status_tv))
        app.activity.onBackPressed()
        app.waitFor("the services") { app.isShown(R.id.service_email_status_tv) }
        app.click(R.id.service_email_status_tv)
        app.waitFor("the address") { app.isShown(R.id.email_address_et) }
        assertEquals("anna@example.com", app.textOf(R.id.email_address_et))
        app.click(R.id.email_back_tv)
        app.waitFor("the services") { app.isShown(R.id.service_sms_status_tv) }
        app.click(R.id.service_sms_status_tv)
        app.waitForText("СМС-Отчёт")
    }

    @Test
    fun limitIsSetThroughTheDialogKeptResetAndARefusedSumShowsTheServersMessage() {
        app.openServices()
        app.click(R.id.service_limit_status_tv)
        app.waitFor("the limit") { app.isShown(R.id.limits_one_buy_status_tv) }
        app.click(R.id.limits_one_buy_status_tv)
        // The sum from the dialog shows as 150.00 before save is tapped; saving brings the toast
        // and then the services screen.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_limit_sum_et)!!.setText("150")
        app.ok()
        assertEquals("150.00", app.textOf(R.id.limits_one_buy_status_tv))
        app.click(R.id.limits_save_tv)
        app.waitForToast("Limit set")
        app.waitFor("the services") { app.isShown(R.id.service_limit_status_tv) }

        // Reopening proves the saved sum was kept; reset asks for confirmation, and after it the
        // status reads Set up again.
        app.click(R.id.service_limit_status_tv)
        app.waitFor("the kept limit") { app.isShown(R.id.limits_one_buy_status_tv) }
        assertEquals("150.00", app.textOf(R.id.limits_one_buy_status_tv))
        app.click(R.id.limits_reset_tv)
        assertTrue(app.shows("Reset the limit?"))
        app.ok()
        app.waitForToast("Limit removed")
        assertEquals("Set up", app.textOf(R.id.limits_one_buy_status_tv))

        // The server refuses 99999999, and the toast must begin with the server's own message
        // text.
        app.click(R.id.limits_one_buy_status_tv)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_limit_sum_et)!!.setText("99999999")
        app.ok()
        app.click(R.id.limits_save_tv)
        app.waitFor("the server's message") { ShadowToast.getTextOfLatestToast().toString().startsWith("Лимит — целое число") }
    }

    @Test
    fun emailNotificationsAreSwitchedOffAndOnWithTheTypedAddressAndABadOneShowsTheServersError() {
        app.openServices()
        app.click(R.id.service_email_status_tv)
        app.waitFor("the address") { app.isShown(R.id.email_address_et) }
        // Switching off with the stored address returns to services with Not active.
        app.click(R.id.email_notification_switch)
        app.waitFor("the services") { app.isShown(R.id.service_email_status_tv) && app.textOf(R.id.service_email_status_tv) == "Not active" }

        app.click(R.id.service_email_status_tv)
        app.waitFor("the address") { app.isShown(R.id.email_address_et) }
        app.type(R.id.email_address_et, "anna@examplecom")
        app.pass(1000) // the app's own check of the typed address has run (and passed)
        // The server's rejection appears as the address field's error, and the screen stays open.
        app.click(R.id.email_notification_switch)
        app.waitFor("the server's error") { app.view<TextInputLayout>(R.id.email_address_layout).error?.toString() == "Некорректный e-mail" }
        app.click(R.id.email_back_tv)
        app.waitFor("the services") { app.isShown(R.id.service_email_status_tv) }
        app.click(R.id.service_email_status_tv)
        app.waitFor("the address") { app.isShown(R.id.email_address_et) }
        // A good address then switches the service back on, and reopening shows it as the stored
        // one.
        app.type(R.id.email_address_et, "petr@example.org")
        app.click(R.id.email_notification_switch)
        app.waitFor("the services") { app.isShown(R.id.service_email_status_tv) && app.textOf(R.id.service_email_status_tv) == "Active" }
        app.click(R.id.service_email_status_tv)
        app.waitFor("the stored address") { app.isShown(R.id.email_address_et) && app.textOf(R.id.email_address_et) == "petr@example.org" }
    }
}
