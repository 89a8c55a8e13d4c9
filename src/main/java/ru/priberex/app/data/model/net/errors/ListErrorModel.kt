/*
 * Groups error messages by type; each group's message list may be null.
 */
package ru.priberex.app.data.model.net.errors

class ListErrorModel(val errors: List<Errors>) {
    class Errors(val type: String, val errors: List<String>?)
}
