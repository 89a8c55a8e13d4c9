/*
 * Holds one status record with send time as a string, a phone typed as Number, nullable payed_from
 * and payed_to, and a list of action entries.
 */
package ru.priberex.app.data.model.net.service

class SmsOfferStatusResponse(val id: Int,
                             val send_time: String,
                             val phone: Number,
                             val status: String,
                             val payed_from: String?,
                             val payed_to: String?,
                             val suspect: Int,
                             val time_zone_msk: Int,
                             val actions: List<SmsOfferActionResponse>)
