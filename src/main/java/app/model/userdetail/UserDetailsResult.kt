/*
 * Result value whose constructor drops id and roleId and keeps the names, login, email and
 * resultCode, storing the accounts count as accountStatus.
 */
package app.model.userdetail

/**
 * The logged-in user as the login screen needs it. accountStatus is the number of accounts tied
 * to the user (0 means none yet); resultCode 0 means the details were read.
 */
class UserDetailsResult(
    id: Int,
    roleId: Int,
    val lastName: String,
    val firstName: String,
    val login: String,
    val email: String,
    accounts: Int,
    val resultCode: Int = 0
) {
    val accountStatus: Int = accounts
}
