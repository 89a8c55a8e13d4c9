/*
 * Wraps the list of SmsTariff entries under the sms_tariffs property.
 */
package ru.priberex.app.data.model.net.smstariffs

class SmsTariffsResponse(
    val sms_tariffs: List<SmsTariff>
)
