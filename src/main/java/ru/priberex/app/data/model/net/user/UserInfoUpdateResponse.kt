/*
 * Holds a user's id, both names, login and email, all read-only.
 */
package ru.priberex.app.data.model.net.user

class UserInfoUpdateResponse(
    val id: Int,
    val first_name: String,
    val last_name: String,
    val login: String,
    val email: String
) {
}
