/*
 * Describes one action by integer id, name string and code string.
 */
package ru.priberex.app.data.model.net.service

class SmsOfferActionResponse(val action_id: Int,
                             val action_name: String,
                             val code_action: String)
