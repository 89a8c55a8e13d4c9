/*
 * Holds the limitOne message list, which starts empty until assigned.
 */
package ru.priberex.app.data.model.net.service

class SetLimitError {
    var limitOne: List<String> = emptyList()
}
