/*
 * data is mutable, and Events shares one Event per action, so data set for one send remains until
 * replaced.
 */
package app.util.events

import ru.priberex.app.util.navigation.Screen

/**
 * A navigation event: handling it opens [screen] with [data] as the screen's payload. A root
 * event clears the back stack first; an event without a screen goes back.
 */
class Event(val screen: Screen?, val root: Boolean = false) {
    @JvmField
    var data: BaseEvent? = null
}
