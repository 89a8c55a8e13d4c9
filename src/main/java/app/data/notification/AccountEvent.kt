package app.data.notification

import app.util.events.BaseEvent

/**
 * Same field types as AccountCountEvent, but a separate type, so class-keyed consumers tell them apart.
 */
class AccountEvent(val accountId: String, val mskOffset: Int): BaseEvent()
