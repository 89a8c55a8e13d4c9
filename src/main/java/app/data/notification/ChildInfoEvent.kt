package app.data.notification

import app.util.events.BaseEvent

/**
 * All fields are required even when hasChild is false; nothing is validated.
 */
class ChildInfoEvent(val accountId: String, val hasChild: Boolean, val childName: String, val age: Int) : BaseEvent()
