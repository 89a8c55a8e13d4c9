/*
 * Holds a list of paged rows, exposed to Java through getItems.
 */
package app.account.model

import app.presentation.paging.Paginated

class ItemListWrapper(
        @get:JvmName("getItems")
        val items: List<Paginated>
)
