package app.data.notification

import app.sms.tariffs.SmsTariffItem
import app.util.events.BaseEvent

class AccountSmsTariffCountEvent(val accountId: String, val count: Int, @Transient val smsTariff: SmsTariffItem): BaseEvent()
