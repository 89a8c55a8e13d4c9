/*
 * Derives the debug flag and the two base URLs from system properties.
 */
package ru.priberex.app

/**
 * Build settings. The server setting is the system property "priberex.server" (a base URL such as
 * "http://127.0.0.1:8080/"); when it is set, the API and the pay-card pages are both served under
 * it, otherwise the URLs below are used. It is read on every use, so it can be changed at run time.
 */
object BuildConfig {
    @JvmField
    val DEBUG = System.getProperty("priberex.debug", "true").toBoolean()

    private val SERVER: String?
        get() = System.getProperty("priberex.server")?.trimEnd('/')

    val API_URL: String
        get() = SERVER?.let { "$it/api/" } ?: "https://app-backend.example/api/"

    val PAY_CARD_URL: String
        get() = SERVER?.let { "$it/api/pay_card/" } ?: "https://api.billing.example/api/pay_card/"
}
