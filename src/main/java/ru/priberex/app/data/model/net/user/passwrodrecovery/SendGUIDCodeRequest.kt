/*
 * Request to send a code, carrying a login and an email.
 */
package ru.priberex.app.data.model.net.user.passwrodrecovery

class SendGUIDCodeRequest(
    val login: String,
    val email: String
)
