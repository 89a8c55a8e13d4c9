/*
 * Carries one integer, limit_one, matching the limit status response field.
 */
package ru.priberex.app.data.model.net.service

class SetLimitRequestBody(val limit_one: Int)
