/*
 * Pairs an email string with an integer activate value.
 */
package ru.priberex.app.data.model.net.service

class NotificationSetBody(val email: String,
                          val activate: Int)
