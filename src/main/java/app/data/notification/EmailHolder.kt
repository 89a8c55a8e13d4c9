package app.data.notification

/**
 * The notification address and its on/off state, as NotificationStatus holds them.
 */
typealias EmailHolder = NotificationStatus
