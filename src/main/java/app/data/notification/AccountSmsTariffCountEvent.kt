/*
 * Event with account id, offset and SMS tariff; the tariff field is transient.
 */
package app.data.notification

import app.sms.tariffs.SmsTariffItem
import app.util.events.BaseEvent

class AccountSmsTariffCountEvent(val accountId: String, val mskOffset: Int, @Transient val smsTariff: SmsTariffItem): BaseEvent()
