/*
 * Paged-list row holding only a title, readable from Java as a field.
 */
package app.account.model

import app.presentation.paging.Paginated

class TitleItem(
        @JvmField
        val title: String
    ):
        Paginated
