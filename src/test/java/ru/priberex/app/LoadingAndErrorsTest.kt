/*
 * Checks the progress flag and the error dialogs driven by the ErrorMessageViewModel taken from
 * the activity's ViewModelProvider. In the first test the backend fails the log-in with 500.
 * dialogShown must go false, true, false, and the server-error dialog must stay until its OK
 * button clears errorText. The second test removes the active network and stops the backend before
 * log-in, which must bring up the no-connection dialog.
 */
package ru.priberex.app

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.ErrorMessageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoadingAndErrorsTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    private fun logIn() {
        app.start()
        app.logIn()
    }

    @Test
    fun progressShowsWhileACallRunsAndAServerErrorShowsItsDialogUntilOk() {
        app.backend.failNextCall(500)
        app.start()
        val model = ViewModelProvider(app.activity)[ErrorMessageViewModel::class.java]
        val progress = mutableListOf<Boolean>()
        model.dialogShown.observeForever { progress += it }
        app.logIn()
        // The three values are the initial value, the value while the call runs, and the value
        // after it ends.
        app.waitFor("the failed log-in") { progress.size == 3 }
        assertEquals(listOf(false, true, false), progress)
        app.waitForText("Server error, try again later")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        assertEquals(null, model.errorText.value)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun noConnectionShowsItsDialog() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        app.backend.stop()
        logIn()
        app.waitForText("No internet connection")
    }
}
