/*
 * Checks that a plain start lands on the login screen: the phone and password fields are looked up
 * by id, and the register prompt must show, with the screen's texts as the failure message.
 */
package ru.priberex.app

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    @Test
    fun loggedOutStartShowsLogin() {
        app.start()
        app.view<android.widget.EditText>(R.id.auth_phone_number_et)
        app.view<android.widget.EditText>(R.id.auth_password_et)
        assertTrue(app.texts().toString(), app.shows("No account yet? Register"))
    }
}
