/*
 * Per-field error lists for email and phoneNumber when sending a code; both start empty.
 */
package ru.priberex.app.data.model.net.user.passwrodrecovery

class SendGUIDCodeError {
    var email: List<String> = emptyList()
    var phoneNumber: List<String> = emptyList()
}
