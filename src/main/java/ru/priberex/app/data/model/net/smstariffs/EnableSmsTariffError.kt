/*
 * Holds per-field message lists, each empty by default and replaceable after construction.
 */
package ru.priberex.app.data.model.net.smstariffs

class EnableSmsTariffError {
    var phone: List<String> = listOf()
    var tariffId: List<String> = listOf()
    var suspect: List<String> = listOf()
    var sendTime: List<String> = listOf()
    var action: List<String> = listOf()
}
