/*
 * Shows screens as fragments in one container and moves back through them. Each fragment is
 * created by class name through the fragment manager's factory, with an optional event as its
 * argument. The manager, container id and callbacks stay empty until set, and the screen methods
 * do nothing while the manager is null. Screens opened with openScreen stack up for back().
 * openRootScreen clears that stack first, so back() from a root screen falls through to
 * finishCallback.
 */
package ru.priberex.app.util.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.util.events.BaseEvent

/**
 * Shows screens in the activity's container. MainActivity sets the fragment manager, the
 * container id and the callbacks before the first screen is shown.
 */
class Navigator {
    /**
     * Null until set; while null, no screen is shown or popped.
     */
    var fragmentManager: FragmentManager? = null
    var containerId = 0
    var startActivityCallback: ((Intent) -> Unit)? = null
    var finishCallback: (() -> Unit)? = null

    /** Shows [screen] on top of the current one; back returns to it. */
    fun openScreen(screen: Screen, data: BaseEvent? = null) {
        // The fragment argument is built only when the manager is present, since a null receiver
        // skips the whole call chain; that keeps the !! in fragment() from failing.
        fragmentManager?.beginTransaction()?.replace(containerId, fragment(screen, data))
            ?.addToBackStack(null)?.commit()
    }

    /** Shows [screen] as the only screen: back from it leaves the app. */
    fun openRootScreen(screen: Screen, data: BaseEvent? = null) {
        val manager = fragmentManager ?: return
        // Popping with a null name and INCLUSIVE empties the whole back stack; this is queued
        // before the replace below and runs first.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Not added to the back stack, so back() on this screen finds zero entries and finishes.
        manager.beginTransaction().replace(containerId, fragment(screen, data)).commit()
    }

    fun back() {
        val manager = fragmentManager ?: return
        // With no entries left, the activity is asked to finish through finishCallback, if one is
        // set.
        if (manager.backStackEntryCount > 0) manager.popBackStack() else finishCallback?.invoke()
    }

    fun startActivity(intent: Intent) {
        // Does nothing when no callback is set.
        startActivityCallback?.invoke(intent)
    }

    /**
     * Instantiates from the class name with the navigator's own class loader, so a name in Screens
     * that matches no class throws here.
     */
    private fun fragment(screen: Screen, data: BaseEvent?) = fragmentManager!!.fragmentFactory
        .instantiate(javaClass.classLoader!!, screen.fragmentClassName).apply {
        // The event, null included, travels under the key "data".
        arguments = Bundle().apply { putSerializable("data", data) }
    }
}
