/*
 * Lists the transaction types the filter can choose from, each an id and a name.
 */
package ru.priberex.app.data.model.net.child

class TransactionTypeResponse(val transact_types: List<TransactType>) {
    class TransactType(val type_id: Int, val type_name: String)
}
