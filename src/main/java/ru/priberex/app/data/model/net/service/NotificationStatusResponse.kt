/*
 * Holds an email string and integer activate, the set body's shape.
 */
package ru.priberex.app.data.model.net.service

class NotificationStatusResponse(val email: String,
                                 val activate: Int)
