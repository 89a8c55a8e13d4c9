/*
 * Password-grant token response with snake_case fields; TokenPasswordResultModel's secondary
 * constructor converts it.
 */
package ru.priberex.app.data.model.net.user.auth

class TokenPasswordResponseModel(
    val access_token: String,
    val expires_in: Int,
    val token_type: String,
    val scope: Any?,
    val refresh_token: String
)
