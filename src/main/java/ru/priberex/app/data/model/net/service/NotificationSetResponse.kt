/*
 * Mirrors the set body's shape: an email string and integer activate.
 */
package ru.priberex.app.data.model.net.service

class NotificationSetResponse(val email: String,
                              val activate: Int)
