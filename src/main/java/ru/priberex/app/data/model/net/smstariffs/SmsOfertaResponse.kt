/*
 * Holds an integer accept value together with the offer text.
 */
package ru.priberex.app.data.model.net.smstariffs

class SmsOfertaResponse(
    val accept: Int,
    val offer: String
)
