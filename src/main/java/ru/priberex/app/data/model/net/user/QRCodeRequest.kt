/*
 * Carries only the account id, fixed at construction.
 */
package ru.priberex.app.data.model.net.user

class QRCodeRequest(
    val accountId: String
)
