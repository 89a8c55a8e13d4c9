/*
 * Robolectric test of the user settings screen: saving a new first name and password, logging out,
 * and logging back in with the new password. Besides the UI it checks AppPrefs and calls api/user
 * directly over HTTP with the old access token to see it refused.
 */
package ru.priberex.app

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util.AppPrefs
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserSettingsTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    private fun shown(id: Int) = app.activity.findViewById<android.view.View>(id)?.isShown == true

    private fun logIn(password: String) {
        app.logIn(password = password)
    }

    private fun openSettings() {
        app.click(R.id.user_settings_tv)
        app.waitFor("the user settings") { shown(R.id.user_settings_save_btn) }
    }

    /** The stand-in's answer to a call made with [token]. */
    private fun userInfoStatus(token: String) = OkHttpClient().newCall(Request.Builder().url(app.backend.baseUrl() + "api/user")
        .header("Authorization", "Bearer $token").build()).execute().use { it.code }

    @Test
    fun savedDetailsShowAndAfterLoggingOutTheNewPasswordLogsIn() {
        app.start()
        logIn("secret123")
        app.waitForText("Анна Иванова")
        openSettings()
        assertEquals("Анна", app.view<EditText>(R.id.user_settings_first_name_et).text.toString())
        app.type(R.id.user_settings_first_name_et, "Ольга")
        app.type(R.id.user_settings_password_et, "newpass12")
        app.type(R.id.user_settings_password_confirm_et, "newpass12")
        // Kept so it can be checked after saving that the password field was cleared.
        val password = app.view<EditText>(R.id.user_settings_password_et)
        app.click(R.id.user_settings_save_btn)
        app.waitForText("Ольга Иванова")
        assertEquals("Your details have been saved", ShadowToast.getTextOfLatestToast())
        assertEquals("", password.text.toString())

        // Read before logging out so the old token can be tried against the backend afterwards.
        val token = AppPrefs.getToken()
        openSettings()
        app.click(R.id.user_settings_exit_tv)
        assertTrue(app.shows("Log out of the account?"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs what the click posted before the toast and AppPrefs are checked.
        app.idle()
        assertEquals("You have logged out", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPrefs.isLoggedIn())
        // Both conditions are polled together: the login screen must show and the pre-logout token
        // must get 401 from api/user.
        app.waitFor("the token revoked at the stand-in") { shown(R.id.auth_login_btn) && userInfoStatus(token) == 401 }

        // Logging in with newpass12 proves the saved password replaced secret123.
        logIn("newpass12")
        app.waitForText("Ольга Иванова")
        assertTrue(AppPrefs.isLoggedIn())
    }
}
