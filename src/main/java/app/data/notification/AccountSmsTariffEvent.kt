/*
 * Event pairing an account id with an SMS tariff whose field is transient.
 */
package app.data.notification

import app.sms.tariffs.SmsTariffItem
import app.util.events.BaseEvent

class AccountSmsTariffEvent(val accountId: String, @Transient val smsTariff: SmsTariffItem): BaseEvent()
