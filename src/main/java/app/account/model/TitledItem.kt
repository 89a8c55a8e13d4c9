/*
 * Paged-list row whose nullable title and subtitle can be reassigned after creation.
 */
package app.account.model

import app.presentation.paging.Paginated

class TitledItem(
        @get:JvmName("getTitle")
        var title: String?,
        @get:JvmName("getSubtitle")
        var subtitle: String?
) : Paginated
