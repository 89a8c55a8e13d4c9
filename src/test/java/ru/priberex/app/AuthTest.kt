package ru.priberex.app

import app.network.request.UserInfoHandler
import app.util.AppPrefs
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
        app.waitFor("the password error") { app.view<TextInputLayout>(R.id.auth_password_layout).error != null }
        assert(!AppPrefs.isLoggedIn())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRepeated() {
        logIn("secret123")
        app.waitForText("Пётр")
        val oldToken = AppPrefs.getToken()
        app.backend.expireAccessTokens()
        var login: String? = null
        UserInfoHandler().load(Unit) { login = it.login }
        app.waitFor("the user info") { login != null }
        assertEquals("79991234567", login)
        assertNotEquals(oldToken, AppPrefs.getToken())
    }
}
