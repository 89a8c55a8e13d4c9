/*
 * Wraps a list of TransactionType entries.
 */
package app.account.model

class TransactionTypeList(
    val transactionTypes: List<TransactionType>
)
