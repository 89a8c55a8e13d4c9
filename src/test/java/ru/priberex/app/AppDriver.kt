/*
 * Drives the app end to end under Robolectric against a BackendStub started for each driver. The
 * constructor clears the state that static objects carry between tests, and start() builds and
 * resumes MainActivity; tests then type, click and wait through this class. Network calls run on
 * real threads while the main looper is paused, so waitFor advances the looper clock in steps and
 * polls a condition. stop() drains the calls still running before the backend stops, and the texts
 * on screen, dialogs included, feed assertions and timeout messages.
 */
package ru.priberex.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.net.loader.LoadExecutors
import app.util.AppPrefs
import ru.priberex.app.loading.LoadingTracker
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.priberex.app.presentation.main.MainActivity
import ru.priberex.stub.BackendStub

/** Starts the backend stand-in and MainActivity, and drives the screens as a user would. */
class AppDriver {
    /**
     * Started when the driver is built; tests reach it through baseUrl rather than through a fixed
     * address.
     */
    val backend: BackendStub = BackendStub.start(0)
    /**
     * Set by start(); reading it before then throws.
     */
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    init {
        // Set before start() builds the activity, so the property already holds this backend's
        // address when the app starts.
        System.setProperty("priberex.server", backend.baseUrl())
        // The stored session outlives a test in the app's static preferences: start logged out.
        AppPrefs.preferences.edit().clear().commit()
        // So do the loading listeners and counts of earlier tests' screens.
        LoadingTracker.listeners.clear()
        LoadingTracker.errorListeners.clear()
        LoadingTracker.loadCounts.clear()
    }

    fun start(): AppDriver {
        // setup() takes the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Runs what the first screen posted to the main looper.
        idle()
        return this
    }

    /** Lets the calls and loads still running end, so that their events don't reach the next test, and stops the stand-in. */
    fun stop() {
        val end = System.currentTimeMillis() + 5_000
        // Gives up after five seconds without failing, and stops at once when nothing is pending.
        while ((LoadExecutors.delayed.activeTasks.any { !it.isDone } || LoadingTracker.loadCounts.isNotEmpty()) && System.currentTimeMillis() < end) {
            // Moving the clock lets the delayed results posted by finished calls reach the main
            // looper; the sleep gives the worker threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        // Stopped last, so the calls drained above could still be answered.
        backend.stop()
    }

    /**
     * Runs only the tasks due now, without moving the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, with its clock moving on, until [condition] holds, while the calls run
     * on their threads.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        // Allows twenty seconds of wall time and checks the condition after every 250 ms clock
        // step; on failure, the message lists what the screen shows.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; the screen shows: ${texts()}")
    }

    /** The texts of the shown views, the latest dialog's included. */
    fun texts(): List<String> {
        // A dialog counts only while it is showing.
        val roots = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        return roots.flatMap { collect(it) }
    }

    private fun collect(view: View): List<String> = when {
        // isShown is false for a view under a hidden parent, so a hidden subtree adds nothing.
        !view.isShown -> emptyList()
        // An empty EditText with a hint such as "Phone" yields just the hint; a filled one yields
        // both its text and its hint.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() }, (view as? EditText)?.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches substrings: shows("Пётр") holds when "Пётр Иванов" is shown.
     */
    fun shows(text: String) = texts().any { it.contains(text) }

    fun waitForText(text: String) = waitFor("\"$text\"") { shows(text) }

    /**
     * Searches the activity only, never a dialog.
     */
    fun <T : View> view(id: Int): T = activity.findViewById<T>(id) ?: throw AssertionError("no view $id on the screen: ${texts()}")

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        // Lets the work posted by the field's listeners run.
        idle()
    }

    /** Logs in on the login screen; the stand-in's own user by default. */
    fun logIn(phone: String = "79991234567", password: String = "secret123") {
        type(R.id.auth_phone_number_et, phone)
        type(R.id.auth_password_et, password)
        click(R.id.auth_login_btn)
    }

    /** Taps the link [part] inside the text of the view [id]. */
    fun clickLink(id: Int, part: String) {
        val view = view<TextView>(id)
        val text = view.text as android.text.Spanned
        // Throws if the text is not Spanned or if no link covers [part].
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).contains(part) }.onClick(view)
        idle()
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }
}
