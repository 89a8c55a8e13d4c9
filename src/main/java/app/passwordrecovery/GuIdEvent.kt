/*
 * Carries a step type and a guId; senders use type 1 with an empty guId and type 2 with the
 * entered one.
 */
package app.passwordrecovery

import app.util.events.BaseEvent

class GuIdEvent(
        val type: Int,
        val guId: String
) : BaseEvent()
