package ru.priberex.app.data.model.net.child

/**
 * Filter of the transaction list: a date ("yyyy-M-d") and a type id, each null for all, and the
 * page number counted from 1.
 */
class TransactionListFilterBody(val date: String?, val type_id: Int?, val page: Int)
