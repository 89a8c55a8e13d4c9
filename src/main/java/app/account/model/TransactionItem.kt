package app.account.model

import app.presentation.paging.Paginated

/**
 * sign and typeIcon are constructor-only and not kept; the remaining fields are read-only.
 */
class TransactionItem(
        val id: Int,
        val date: String,
        val amount: String,
        @get:JvmName("getShowAmount")
        val showAmount: Boolean,
        val description: String,
        @get:JvmName("getClickable")
        val descriptionFlag: Boolean,
        sign: String,
        typeIcon: Int,
        val iconId: Int
) : Paginated
