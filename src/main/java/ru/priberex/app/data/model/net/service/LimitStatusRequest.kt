/*
 * Wraps one account id string as the whole request.
 */
package ru.priberex.app.data.model.net.service

class LimitStatusRequest(val accountId: String)
