/*
 * Per-field error lists for a password change; each starts empty until assigned.
 */
package ru.priberex.app.data.model.net.user.passwrodrecovery

class ChangePasswordError {
    var password: List<String> = emptyList()
    var guId: List<String> = emptyList()
}
