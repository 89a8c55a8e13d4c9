/*
 * Holds the QR data as one read-only string.
 */
package ru.priberex.app.data.model.net.user

class QRCodeResponse(
    val qr_data: String
)
