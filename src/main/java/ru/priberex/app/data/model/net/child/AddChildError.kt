package ru.priberex.app.data.model.net.child

/**
 * Messages for the account field; empty when the server named none.
 */
class AddChildError(var account: List<String> = emptyList())
