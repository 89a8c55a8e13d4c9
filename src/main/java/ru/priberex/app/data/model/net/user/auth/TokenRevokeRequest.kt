/*
 * Token revocation request whose token defaults to AppPrefs.getToken(), read at construction.
 */
package ru.priberex.app.data.model.net.user.auth

import app.util.AppPrefs

class TokenRevokeRequest(
    val token: String = AppPrefs.getToken()
)
