package app.data.notification

import app.util.events.BaseEvent

/**
 * Same fields as AccountCountEvent, but a separate type, so class-keyed consumers tell them apart.
 */
class AccountEvent(val accountId: String, val count: Int): BaseEvent()
