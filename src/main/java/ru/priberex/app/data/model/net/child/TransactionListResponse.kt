/*
 * Holds one page of an account's transactions; the detail list appends each page after the rows it
 * already shows.
 */
package ru.priberex.app.data.model.net.child

/**
 * One page of transactions; description may be null.
 */
class TransactionListResponse(val transactions: List<Transaction>) {
    class Transaction(
        val id: Int,
        val date: String,
        val sign: String,
        val amount: Float,
        val description: String?,
        val details: Boolean,
        val type_icon: Int
    )
}
