/*
 * Holds new name and email values; password may be null.
 */
package ru.priberex.app.data.model.net.user

class UserInfoUpdateRequest(
    val first_name: String,
    val last_name: String,
    val email: String,
    val password: String?
)
