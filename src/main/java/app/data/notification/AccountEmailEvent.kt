/*
 * Event with an account id, email and notify flag for notification settings.
 */
package app.data.notification

import app.util.events.BaseEvent

class AccountEmailEvent(val accountId: String, val email: String, val notify: Boolean): BaseEvent()
