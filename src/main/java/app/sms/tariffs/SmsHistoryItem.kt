/*
 * History entry; only sent is stored, and the other constructor parameters are not kept.
 */
package app.sms.tariffs

class SmsHistoryItem(
    id: Int,
    sendTime: String,
    phone: String,
    status: String,
    payedFrom: String,
    payedTo: String,
    val sent: Boolean,
    count: Int,
    actionSms: List<SmsAction>
)
