/*
 * Pairs an account id with the filter and page to ask for.
 */
package ru.priberex.app.data.model.net.child

class TransactionListRequest(val accountId: String, val body: TransactionListFilterBody)
