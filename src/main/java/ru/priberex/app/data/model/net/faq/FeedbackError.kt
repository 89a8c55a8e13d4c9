/*
 * Holds one message list per feedback field; each list starts empty until it is assigned.
 */
package ru.priberex.app.data.model.net.faq

class FeedbackError {
    var fio: List<String> = emptyList()
    var email: List<String> = emptyList()
    var phone: List<String> = emptyList()
    var city: List<String> = emptyList()
    var question: List<String> = emptyList()
}
