package app.data.notification

import app.util.events.BaseEvent

/**
 * All fields are required even when smsOn is false; nothing is validated.
 */
class ChildInfoEvent(val accountId: String, val smsOn: Boolean, val childName: String, val mskOffset: Int) : BaseEvent()
