/*
 * Refresh-token grant request. The refresh_token default is evaluated each time an instance is
 * built without it, so it reads the AppPrefs "refreshToken" value current at construction.
 */
package ru.priberex.app.data.model.net.user.auth

import app.util.AppPrefs

class TokenRefreshRequest(
    val grant_type: String = "refresh_token",
    val refresh_token: String = AppPrefs.getString("refreshToken"),
    val client_id: String = "android",
    val client_version: String = "1.0.0",
    val client_secret: String = "YOUR_CLIENT_SECRET"
)
