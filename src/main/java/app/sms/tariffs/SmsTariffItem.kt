/*
 * Tariff row model. status and activeTariff are set by updateTariffs and read by the adapter, and
 * are @Transient so serializers that honor transient fields skip them.
 */
package app.sms.tariffs

import app.data.notification.ActiveSmsTariff
import app.presentation.paging.Paginated

class SmsTariffItem(
    val id: Int,
    val name: String,
    hidden: Boolean,
    val description: String,
    val price: String,
    val enabled: Boolean,
    archived: Boolean,
    countOfDays: String,
    sortOrder: Int,
    val action: List<SmsAction>,

    // extra
    @Transient
    var status: String = "",
    @Transient
    var activeTariff: ActiveSmsTariff? = null
) : Paginated
