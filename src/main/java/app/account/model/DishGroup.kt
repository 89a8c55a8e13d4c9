/*
 * Named group of dishes shown as one row in a paged list.
 */
package app.account.model

import app.presentation.paging.Paginated

class DishGroup(
        type: String,
        @JvmField
        val fullName: String,
        val dishes: List<DishItem>
) : Paginated
