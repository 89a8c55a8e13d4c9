/*
 * Selectable transaction type; selected starts false and can be changed later.
 */
package app.account.model

class TransactionType(
    val typeId: Int,
    val typeName: String,
    var selected: Boolean = false
)
