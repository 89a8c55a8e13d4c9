/*
 * Walks the three steps of password recovery, all through the same submit button. The steps are
 * phone and e-mail, then the code the backend issued for that phone, then a new password typed
 * twice. Each step is recognised by the field it reveals, through shown, which is false when the
 * view is absent or hidden. The flow must end on the login screen, and logging in with the new
 * password must store a session.
 */
package ru.priberex.app

import app.util.AppPrefs
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    private fun shown(id: Int) = app.activity.findViewById<android.view.View>(id)?.isShown == true

    @Test
    fun aRecoveredPasswordLogsIn() {
        app.start()
        app.click(R.id.auth_forgot_password_tv)
        app.waitFor("the recovery form") { shown(R.id.pass_recovery_email_et) }
        app.type(R.id.pass_recovery_phone_number_et, "79991234567")
        app.type(R.id.pass_recovery_email_et, "anna@example.com")
        app.click(R.id.pass_recovery_submit_btn)
        app.waitFor("the code field") { shown(R.id.pass_recovery_code_et) }
        assert(app.shows("A code has been sent to your e-mail"))
        // The code is taken from the backend's record for this phone, not from the screen.
        app.type(R.id.pass_recovery_code_et, app.backend.recoveryCode("79991234567"))
        app.click(R.id.pass_recovery_submit_btn)
        app.waitFor("the new password fields") { shown(R.id.pass_recovery_password_et) }
        assert(app.shows("Enter a new password"))
        app.type(R.id.pass_recovery_password_et, "changed99")
        app.type(R.id.pass_recovery_confirm_password_et, "changed99")
        app.click(R.id.pass_recovery_submit_btn)
        app.waitFor("the login screen") { shown(R.id.auth_login_btn) }
        app.logIn(password = "changed99")
        app.waitFor("the session") { AppPrefs.isLoggedIn() }
    }
}
