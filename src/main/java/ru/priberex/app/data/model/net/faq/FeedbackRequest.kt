/*
 * Pairs the feedback body fields with an optional, nullable file attachment.
 */
package ru.priberex.app.data.model.net.faq

class FeedbackRequest(val body: FeedbackRequestBody,
                      val fileData: FileData?)
