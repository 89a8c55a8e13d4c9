/*
 * Holds refreshed token data under camelCase names, mirroring TokenRefreshResponse fields.
 */
package ru.priberex.app.data.model.net.user.auth

class TokenRefreshResult(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val scope: Any?,
    val refreshToken: String
)
