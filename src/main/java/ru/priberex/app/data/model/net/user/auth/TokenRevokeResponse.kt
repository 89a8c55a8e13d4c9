/*
 * Revocation response whose revoked flag reports whether the token was revoked.
 */
package ru.priberex.app.data.model.net.user.auth

class TokenRevokeResponse(
    val revoked: Boolean
)
