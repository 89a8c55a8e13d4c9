/*
 * Pairs an account id with an EnableSmsTariffRequestBody, both read-only.
 */
package ru.priberex.app.data.model.net.smstariffs

class EnableSmsTariffRequest(
    val accountId: String,
    val body: EnableSmsTariffRequestBody
)
