/*
 * Body sent by Api.registerUser, carrying the names, email, login and password.
 */
package ru.priberex.app.data.model.net.user.registration

class RegistrationRequestModel(
    val first_name: String,
    val last_name: String,
    val email: String,
    val login: String,
    val password: String
)
