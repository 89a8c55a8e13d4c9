/*
 * Request body for a password-grant token call: only username and password need values, and
 * @JvmOverloads lets Java callers omit trailing defaulted arguments.
 */
package ru.priberex.app.data.model.net.user.auth

class TokenPasswordRequestModel @JvmOverloads constructor(
    val grant_type: String = "password",
    val username: String,
    val password: String,
    val client_id: String = "android",
    val client_version: String = "1.0.0",
    val client_secret: String = "YOUR_CLIENT_SECRET"
)
