/*
 * Wraps a single integer accept value, fixed at construction.
 */
package ru.priberex.app.data.model.net.smstariffs

class SmsOfertaRequestBody(
    val accept: Int
) {
}
