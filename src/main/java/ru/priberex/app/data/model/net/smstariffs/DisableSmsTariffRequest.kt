/*
 * Holds an immutable account id and tariff id pair.
 */
package ru.priberex.app.data.model.net.smstariffs

class DisableSmsTariffRequest(
    val accountId: String,
    val tariffId: Int
) {
}
