/*
 * Names one transaction by its number within the account with the given id.
 */
package ru.priberex.app.data.model.net.child

class TransactionDetailsRequest(val accountId: String, val transactionId: Int)
