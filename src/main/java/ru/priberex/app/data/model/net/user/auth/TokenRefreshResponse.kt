/*
 * Refresh-grant token response with snake_case fields, shaped like the password response.
 */
package ru.priberex.app.data.model.net.user.auth

class TokenRefreshResponse(
    val access_token: String,
    val expires_in: Int,
    val token_type: String,
    val scope: Any?,
    val refresh_token: String
)
