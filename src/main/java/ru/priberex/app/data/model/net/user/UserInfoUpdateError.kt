/*
 * Holds per-field message lists for names, email and password, each empty by default.
 */
package ru.priberex.app.data.model.net.user

class UserInfoUpdateError {
    var firstName: List<String> = listOf()
    var lastName: List<String> = listOf()
    var email: List<String> = listOf()
    var password: List<String> = listOf()
}
