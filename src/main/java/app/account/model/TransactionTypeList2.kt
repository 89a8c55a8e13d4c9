package app.account.model

/**
 * Plain wrapper around a read-only list of transaction types.
 */
class TransactionTypeList2(
    val transactionTypes: List<TransactionType>
)
