/*
 * Revocation result that exposes the revoked flag as isRevoked.
 */
package ru.priberex.app.data.model.net.user.auth

class TokenRevokeResult(
    val isRevoked: Boolean
)
