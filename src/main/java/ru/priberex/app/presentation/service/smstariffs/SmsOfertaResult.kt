package ru.priberex.app.presentation.service.smstariffs

import app.sms.tariffs.OfferDocument

/**
 * The accepted offer, as AcceptSmsOfertaTask returns it.
 */
typealias SmsOfertaResult = OfferDocument
