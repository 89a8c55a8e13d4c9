package app.account.model

import app.presentation.paging.Paginated

/**
 * All fields are preformatted strings, and nothing here parses or formats them.
 */
class OrderItem(
        val orderAndDate: String,
        val description: String,
        val sum: String,
        val dateCreate: String
) : Paginated
