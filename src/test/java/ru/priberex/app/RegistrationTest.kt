/*
 * Registers a new user through the form opened by the "Register" link on the login screen. It then
 * expects the return to the login screen with a completion toast, and logs in with the new phone
 * and password. The stored session must carry the new first name, which shows the log-in used the
 * account just created.
 */
package ru.priberex.app

import app.util.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    @Test
    fun aNewUserRegistersAndLogsIn() {
        app.start()
        app.clickLink(R.id.auth_register_tv, "Register")
        app.waitFor("the registration form") { app.activity.findViewById<android.view.View>(R.id.registration_submit_btn) != null }
        app.type(R.id.registration_first_name_et, "Oleg")
        app.type(R.id.registration_last_name_et, "Petrov")
        app.type(R.id.registration_phone_number_et, "79995554433")
        app.type(R.id.registration_email_et, "oleg@example.com")
        app.type(R.id.registration_password_et, "newpass77")
        app.type(R.id.registration_password_confirm_et, "newpass77")
        app.click(R.id.registration_submit_btn)
        app.waitFor("the login screen") { app.activity.findViewById<android.view.View>(R.id.auth_login_btn) != null }
        assertEquals("Registration complete", ShadowToast.getTextOfLatestToast())

        app.logIn("79995554433", "newpass77")
        app.waitFor("the new user's session") { AppPrefs.isLoggedIn() && AppPrefs.getUserFirstName() == "Oleg" }
    }
}
