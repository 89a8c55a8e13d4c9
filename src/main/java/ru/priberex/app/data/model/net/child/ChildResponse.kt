/*
 * Holds the server's reply for one account card, which ChildInfoMapper turns into the card shown
 * on screen.
 */
package ru.priberex.app.data.model.net.child

/**
 * An account card as the server sends it; balance and holds are decimal strings such as "0.00",
 * and blocked, stopped and sms_on are 0/1 flags.
 */
class ChildResponse(
    val account_id: Int,
    val account: String,
    val blocked: Int,
    val stopped: Int,
    val balance: String,
    val sms_on: Int,
    val holds: String,
    val prepaid: Boolean,
    val first_name: String,
    val last_name: String,
    val id_place: Int,
    val place_name: String,
    val time_zone: Int,
    val identification_status: IdentificationStatus
) {
    /**
     * status_id decides identification: 1 maps to identified, and 0 and 2 do not.
     */
    class IdentificationStatus(val status_id: Int, val name: String)
}
