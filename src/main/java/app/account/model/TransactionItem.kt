package app.account.model

import app.presentation.paging.Paginated

/**
 * sign and extra are constructor-only and not kept; the remaining fields are read-only.
 */
class TransactionItem(
        val id: Int,
        val date: String,
        val amount: String,
        val amountFlag: Boolean,
        val description: String,
        val descriptionFlag: Boolean,
        sign: String,
        extra: Int,
        val number: Int
) : Paginated
