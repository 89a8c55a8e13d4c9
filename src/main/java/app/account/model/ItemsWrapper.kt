/*
 * Holds a list of paged rows of any Paginated kind.
 */
package app.account.model

import app.presentation.paging.Paginated

class ItemsWrapper(
        val items: List<Paginated>
)
