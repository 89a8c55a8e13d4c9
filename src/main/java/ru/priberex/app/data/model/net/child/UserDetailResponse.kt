package ru.priberex.app.data.model.net.child

/**
 * The logged-in user; accounts is the number of accounts tied to the user.
 */
class UserDetailResponse(
    val id: Int,
    val role_id: Int,
    val last_name: String,
    val first_name: String,
    val login: String,
    val email: String,
    val accounts: Int
)
