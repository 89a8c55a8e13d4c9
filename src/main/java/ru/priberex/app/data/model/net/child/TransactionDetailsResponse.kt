/*
 * Holds the server's reply for one transaction's receipt: the header fields and the goods groups
 * in it.
 */
package ru.priberex.app.data.model.net.child

/**
 * One transaction with its dish groups; details and a group's dishes may be null.
 */
class TransactionDetailsResponse(
    val title: String,
    val account: String,
    val date: String,
    val time: String,
    val number: Int,
    val amount: Float,
    val code_term: String,
    val first_name: String,
    val details: List<Details>?
) {
    /**
     * One goods line; the receipt shows its count and price as "1x95.00".
     */
    class Details(
        val type: String,
        val name: String,
        val count: Int,
        val price: Float,
        val dishes: List<Dish>?
    )

    /**
     * One dish of a group, shown on its own line.
     */
    class Dish(val type: String, val name: String)
}
