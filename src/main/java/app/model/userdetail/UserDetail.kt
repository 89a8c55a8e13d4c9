/*
 * Holds a user's name and email; id and login are never stored.
 */
package app.model.userdetail

class UserDetail(
    id: Int,
    val firstName: String,
    val lastName: String,
    login: String,
    val email: String
)
