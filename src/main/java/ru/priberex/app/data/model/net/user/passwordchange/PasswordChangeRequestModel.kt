/*
 * Password-change request body that holds a single password field.
 */
package ru.priberex.app.data.model.net.user.passwordchange

class PasswordChangeRequestModel(
    val password: String
)
