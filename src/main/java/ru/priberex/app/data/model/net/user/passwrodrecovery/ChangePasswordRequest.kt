/*
 * Password-change request that pairs a path value with a nested Body holding the password.
 */
package ru.priberex.app.data.model.net.user.passwrodrecovery

class ChangePasswordRequest(
    val path: String,
    val body: Body
) {
    class Body(val password: String)
}
