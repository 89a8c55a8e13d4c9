/*
 * Keeps the one Application instance for the static context and creates the shared Navigator and
 * the ActionHandler wrapping it.
 */
package ru.priberex.app

import android.content.Context
import app.util.events.ActionHandler
import ru.priberex.app.util.navigation.Navigator

class Application : android.app.Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: Application

        /** Shows the screens; MainActivity hands it its fragment manager and callbacks. */
        val navigator = Navigator()

        /** The ActionHandler that view models send their events to. */
        val eventHandler = ActionHandler(navigator)

        /**
         * Reading context before onCreate has run throws, since app is lateinit and not yet set.
         */
        @JvmStatic
        val context: Context
            get() = app
    }
}
