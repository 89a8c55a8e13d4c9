package app.data.notification

import app.util.events.BaseEvent

/**
 * limitAmount is stored as given; negative values are not rejected.
 */
class AccountCountEvent(val accountId: String, val limitAmount: Int): BaseEvent()
