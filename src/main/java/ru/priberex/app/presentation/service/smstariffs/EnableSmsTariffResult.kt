package ru.priberex.app.presentation.service.smstariffs

import app.sms.tariffs.SmsHistoryItem

/**
 * The tariff state after an enable request, as EnableSmsTariffTask returns it.
 */
typealias EnableSmsTariffResult = SmsHistoryItem
