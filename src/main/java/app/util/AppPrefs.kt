/*
 * Keeps session and user values as strings in the private "AppData" shared preferences. Missing
 * keys read as empty strings. The user counts as logged in only when both token and refreshToken
 * are non-empty.
 */
package app.util

import android.content.Context
import ru.priberex.app.Application

@Suppress("HasPlatformType")
object AppPrefs {

    /**
     * Created on first access to AppPrefs, so Application.context must already be set by then.
     */
    val preferences = Application.context.getSharedPreferences(
        "AppData",
        Context.MODE_PRIVATE
    )

    fun getUserFirstName(): String {
        return getString("userFirstName")
    }

    fun getUserLastName(): String {
        return getString("userLastName")
    }

    fun getToken(): String {
        return getString("token")
    }

    fun isLoggedIn(): Boolean {
        val token = getString("token")
        val refreshToken = getString("refreshToken")
        return token.isNotEmpty() && refreshToken.isNotEmpty()
    }

    fun clearSession() {
        val editor = preferences.edit()
        // Keys are overwritten with empty strings rather than removed; getString treats both cases
        // the same.
        putString("token", "")
        putString("token_type", "")
        putString("refreshToken", "")
        putString("userFirstName", "")
        putString("userLastName", "")
        putString("email", "")
        putString("login", "")
        editor.apply()
    }

    fun putString(key: String, value: String) {
        // apply writes to disk asynchronously, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String {
        return preferences.getString(key, "") ?: ""
    }
}
