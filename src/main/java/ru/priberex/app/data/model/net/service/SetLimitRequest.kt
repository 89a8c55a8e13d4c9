/*
 * Combines an account id with a body carrying one limit_one integer.
 */
package ru.priberex.app.data.model.net.service

class SetLimitRequest(val accountId: String,
                      val body: SetLimitRequestBody)
