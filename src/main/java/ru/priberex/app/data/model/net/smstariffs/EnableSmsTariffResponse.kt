/*
 * Holds a tariff record with phone, status, times as text, nullable payment bounds and an actions
 * list.
 */
package ru.priberex.app.data.model.net.smstariffs

class EnableSmsTariffResponse(
    val id: Int,
    val send_time: String,
    val phone: String,
    val status: String,
    val payed_from: String?,
    val payed_to: String?,
    val suspect: Int,
    val time_zone_msk: Int,
    val actions: List<SmsTariffAction>
)
