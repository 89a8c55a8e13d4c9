/*
 * Holds one integer field, limit_one, kept in snake_case.
 */
package ru.priberex.app.data.model.net.service

class LimitStatusResponse(val limit_one: Int)
