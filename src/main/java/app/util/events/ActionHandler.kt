/*
 * Turns navigation requests from view models into calls on one Navigator: handle reads an Event,
 * the other methods forward directly.
 */
package app.util.events

import android.content.Intent
import ru.priberex.app.util.navigation.Navigator
import ru.priberex.app.util.navigation.Screen
import ru.priberex.app.util.navigation.Screens

/** Carries out what the view models ask for: events, going back and starting activities. */
class ActionHandler(private val navigator: Navigator) {

    /** Opens the event's screen with its payload; an event without a screen goes back. */
    fun handle(event: Event) {
        // For a screenless event such as Events.BACK this goes back and leaves handle at once, so
        // the event's data is ignored.
        val screen = event.screen ?: return back()
        if (event.root) navigator.openRootScreen(screen, event.data)
        else navigator.openScreen(screen, event.data)
    }

    fun back() = navigator.back()

    fun showFragment(screen: Screen) = navigator.openScreen(screen)

    fun showRootFragment(screen: Screen) = navigator.openRootScreen(screen)

    /** Returns to the children's accounts, the start screen of a logged-in user. */
    fun openAccounts() = navigator.openRootScreen(Screens.HomeIndex)

    fun startActivity(intent: Intent) = navigator.startActivity(intent)
}
