package app.data.notification

import app.util.events.BaseEvent

/**
 * count is stored as given; negative values are not rejected.
 */
class AccountCountEvent(val accountId: String, val count: Int): BaseEvent()
