/*
 * Combines an account id with the email and activate body.
 */
package ru.priberex.app.data.model.net.service

class NotificationSetRequest(val accountId: String,
                             val body: NotificationSetBody)
