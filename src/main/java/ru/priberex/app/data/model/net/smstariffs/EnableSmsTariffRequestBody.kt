/*
 * Holds read-only tariff settings; suspect and action may be null, the others may not.
 */
package ru.priberex.app.data.model.net.smstariffs

class EnableSmsTariffRequestBody(
    val phone: String,
    val tariff_id: Int,
    val suspect: Int?,
    val send_time: Int,
    val action: List<Int>?
) {
}
