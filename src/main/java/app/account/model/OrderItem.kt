/*
 * Read-only order row for a paged list; all four text fields are public Java fields.
 */
package app.account.model

import app.presentation.paging.Paginated

class OrderItem(
        @JvmField
        val orderAndDate: String,
        @JvmField
        val description: String,
        @JvmField
        val sum: String,
        @JvmField
        val dateCreate: String
) : Paginated
