/*
 * Holds one action's integer id, name and code, all read-only.
 */
package ru.priberex.app.data.model.net.smstariffs

class SmsTariffAction(
    val action_id: Int,
    val action_name: String,
    val code_action: String
)
