/*
 * Logs in once, then starts the app again to check that a stored session opens straight on the
 * children list. It then switches to the FAQ and documents tabs and presses back three times. Back
 * from documents returns to the FAQ, back from the FAQ returns to the children list, and back from
 * there finishes the activity.
 */
package ru.priberex.app

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    @Test
    fun loggedInStartOpensTheChildrenListAndTheTabsSwitchScreens() {
        app.start()
        app.logIn()
        app.waitForText("Пётр")

        app.start()
        app.waitForText("Пётр")
        val tabs = app.view<BottomNavigationView>(R.id.tabs_tnv)
        tabs.selectedItemId = R.id.faq_tab
        app.waitForText("Ask a question")
        tabs.selectedItemId = R.id.document_tab
        app.waitFor("the documents list") { app.view<android.view.View>(R.id.docs_rec_view).isShown }
        app.activity.onBackPressed()
        app.waitForText("Ask a question")
        app.activity.onBackPressed()
        app.waitForText("Пётр")
        app.activity.onBackPressed()
        app.idle()
        assertTrue(app.activity.isFinishing)
    }
}
