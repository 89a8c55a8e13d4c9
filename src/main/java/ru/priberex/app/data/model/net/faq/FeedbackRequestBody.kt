/*
 * Carries the five feedback text fields as one body, all non-null strings.
 */
package ru.priberex.app.data.model.net.faq

class FeedbackRequestBody(val fio: String,
                          val phone: String,
                          val email: String,
                          val city: String,
                          val question: String)
