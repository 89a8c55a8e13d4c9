package ru.priberex.app.data.model.net.child

/**
 * The account number and its code word, sent as the body of POST account.
 */
class AddChildRequest(val account: String, val code_word: String)
