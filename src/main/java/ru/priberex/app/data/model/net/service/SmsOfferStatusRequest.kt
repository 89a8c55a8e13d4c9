/*
 * Holds only the account id string for this status request.
 */
package ru.priberex.app.data.model.net.service

class SmsOfferStatusRequest(val accountId: String)
