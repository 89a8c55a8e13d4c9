/*
 * Holds the message list for accept, empty by default and replaceable.
 */
package ru.priberex.app.data.model.net.smstariffs

class SmsOfertaError {
    var accept: List<String> = listOf()
}
