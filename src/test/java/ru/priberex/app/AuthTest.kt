/*
 * Checks login with the backend's seed user. A successful login stores the session and the user's
 * email and shows the list, while a wrong password leaves the user logged out with an error. Each
 * field is validated even when edits overlap, and expired access tokens are refreshed so that the
 * detail calls succeed when repeated.
 */
package ru.priberex.app

import app.util.AppPrefs
import ru.priberex.app.loading.LoadingTracker
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    private fun logIn(password: String) {
        app.start()
        // Uses the driver's default phone, so only the password varies.
        app.logIn(password = password)
    }

    @Test
    fun logInStoresTheSessionAndOpensTheChildrenList() {
        logIn("secret123")
        app.waitForText("Пётр")
        assertEquals("anna@example.com", AppPrefs.getString("email"))
        assert(AppPrefs.isLoggedIn())
    }

    @Test
    fun wrongPasswordShowsTheServerDescriptionUnderTheFields() {
        logIn("wrong-pass1")
        // Checks only that an error is present, not its text.
        app.waitFor("the password error") { app.view<TextInputLayout>(R.id.auth_password_layout).error != null }
        assert(!AppPrefs.isLoggedIn())
    }

    @Test
    fun eachFieldIsCheckedWhenAnotherIsEditedBeforeItsCheckRuns() {
        app.start()
        app.view<android.widget.EditText>(R.id.auth_phone_number_et).setText("123")
        app.view<android.widget.EditText>(R.id.auth_password_et).setText("abc")
        // Both edits are made before the looper runs, so the two checks run together and neither
        // may be lost.
        app.idle()
        assertEquals(listOf("Wrong phone number", "The password is too short"),
            listOf(R.id.auth_phone_number_layout, R.id.auth_password_layout).map { app.view<TextInputLayout>(it).error?.toString() })
    }

    @Test
    fun expiredTokensAreRefreshedAndTheChildDetailCallsRepeated() {
        app.openChildrenList()
        val oldToken = AppPrefs.getToken()
        app.backend.expireAccessTokens()
        app.row(R.id.child_list_rv, 0).performClick()
        // Twelve rows are the header, the filter and a first page of ten; empty load counts mean
        // every load has ended.
        app.waitFor("the transactions and the filters") { app.detailRows() == 12 && LoadingTracker.loadCounts.isEmpty() }
        assertEquals("Все операции", app.textOf(R.id.filter_type_tv))
        assertEquals("Выход из школы", app.detailText(2, R.id.transaction_description_tv))
        // The refresh must have stored a new token.
        assertNotEquals(oldToken, AppPrefs.getToken())
    }
}
