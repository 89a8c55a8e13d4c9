/*
 * Holds password-grant token data under camelCase names.
 */
package ru.priberex.app.data.model.net.user.auth

class TokenPasswordResultModel(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val scope: Any?,
    val refreshToken: String
) {
    /**
     * Copies each response field by position, so reordering the primary parameters would still
     * compile but swap the three String values.
     */
    constructor(model: TokenPasswordResponseModel) : this(
        model.access_token,
        model.expires_in,
        model.token_type,
        model.scope,
        model.refresh_token
    )
}
