/*
 * Email and enabled flag, returned by a successful notification settings request.
 */
package app.data.notification

class NotificationStatus(val email: String, val enabled: Boolean)
