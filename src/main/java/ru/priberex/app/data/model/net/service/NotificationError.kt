/*
 * Holds the message list for the email field, empty until assigned.
 */
package ru.priberex.app.data.model.net.service

class NotificationError {
    var email: List<String> = emptyList()
}
