/*
 * Wraps one account id string as the whole status request.
 */
package ru.priberex.app.data.model.net.service

class NotificationStatusRequest(val accountId: String)
