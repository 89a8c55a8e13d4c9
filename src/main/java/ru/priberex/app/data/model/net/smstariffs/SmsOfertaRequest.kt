/*
 * Pairs an account id with a SmsOfertaRequestBody, both fixed at construction.
 */
package ru.priberex.app.data.model.net.smstariffs

class SmsOfertaRequest(
    val accountId: String,
    val body: SmsOfertaRequestBody
)
