/*
 * Holds one question-and-answer pair as two non-null strings.
 */
package ru.priberex.app.data.model.net.faq

class FaqResponse(val title: String,
                  val answer: String)
