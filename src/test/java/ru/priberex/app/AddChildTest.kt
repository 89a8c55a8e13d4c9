/*
 * Registers a user with no accounts directly on the backend, then walks the add-child path. Login
 * lands on the add-child screen, and the exit link logs out after confirmation. Empty fields are
 * both flagged, a wrong code word shows the server's message under the account field, and the
 * right one adds the child and opens the list. The add-child screen reached from that list then
 * has no exit link.
 */
package ru.priberex.app

import android.app.AlertDialog
import android.content.DialogInterface
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AddChildTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh driver, its own
     * backend and a logged-out start.
     */
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    /**
     * Null when the layout shows no error.
     */
    private fun error(layout: Int) = app.view<TextInputLayout>(layout).error?.toString()

    private fun logInWithoutChildren() {
        app.logIn("79990000001", "secret123")
        // A user with no accounts lands on the add-child screen instead of the list.
        app.waitFor("the add-child screen") { app.isShown(R.id.add_child_btn) }
    }

    @Test
    fun aUserWithoutChildrenLogsOutOrAddsAChildByAccountAndCodeWord() {
        (URL(app.backend.baseUrl() + "api/user").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"first_name":"Ольга","last_name":"Петрова","email":"olga@example.com","login":"79990000001","password":"secret123"}""".toByteArray())
            // Reading the code sends the request; the user must exist before the app starts.
            assertEquals(200, responseCode)
        }
        app.start()
        logInWithoutChildren()
        assertEquals("Add a child", app.textOf(R.id.add_child_headline))
        app.click(R.id.user_settings_exit_tv)
        assert(app.shows("Log out of the account?"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog logs out and returns to the login screen.
        app.waitFor("the login screen") { app.isShown(R.id.auth_login_btn) }

        logInWithoutChildren()
        app.click(R.id.add_child_btn)
        // One tap flags both empty fields at once.
        assertEquals("Fill in this field", error(R.id.add_child_account_layout))
        assertEquals("Fill in this field", error(R.id.add_child_code_word_layout))
        app.type(R.id.add_child_account_et, "100200303")
        app.type(R.id.add_child_code_word_et, "lastochka")
        app.click(R.id.add_child_btn)
        // The server's rejection text is shown under the account field.
        app.waitFor("the server's message") { error(R.id.add_child_account_layout) == "Неверный номер счёта или кодовое слово" }
        // Only the code word changes; the account number typed before stays.
        app.type(R.id.add_child_code_word_et, "kolokolchik")
        app.click(R.id.add_child_btn)
        app.waitFor("the children list") { app.isShown(R.id.child_list_rv) && app.shows("Алексей Смирнов") }
        app.click(R.id.add_child_ib)
        app.waitFor("the add-child screen") { app.isShown(R.id.add_child_btn) }
        // Opened from a list that has a child, the screen shows no exit link.
        assert(!app.isShown(R.id.user_settings_exit_tv))
    }
}
