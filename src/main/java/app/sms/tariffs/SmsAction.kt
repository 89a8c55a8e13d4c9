package app.sms.tariffs

/**
 * updateTariffs sets selected to true when an active-tariff action's actionId equals this id.
 */
class SmsAction(
    val id: Int,
    val name: String,
    code: String,

    var selected: Boolean = false
)
