/*
 * Groups two error tag strings, "account" and "account_error", into one list.
 */
package app.net.loader

object AccountErrorTags {
    val accountTags = listOf("account", "account_error")
}
