/*
 * Describes one tariff with its SmsTariffAction list; price and count_of_days are held as strings,
 * not numbers.
 */
package ru.priberex.app.data.model.net.smstariffs

class SmsTariff(
    val id: Int,
    val name: String,
    val blocked: Int,
    val description: String,
    val price: String,
    val per_variant: String,
    val online: Int,
    val no_edit: Int,
    val count_of_days: String,
    val select_time: Int,
    val actions: List<SmsTariffAction>
)
