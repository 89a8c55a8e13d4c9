package app.data.notification

import app.sms.tariffs.SmsTariffItem
import app.util.event.BaseEvent

class AccountSmsTariffEvent(val accountId: String, @Transient val smsTariff: SmsTariffItem): BaseEvent()
