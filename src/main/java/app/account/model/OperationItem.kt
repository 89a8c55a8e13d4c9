/*
 * One operation row for paged lists; name and checked are mutable, so a row's label and checked
 * state can change in place.
 */
package app.account.model

import app.presentation.paging.Paginated

class OperationItem(
        val title: String,
        val account: String,
        val dateTime: String,
        val operationCode: String,
        val sum: String,
        val device: String,
        var name: String,
        var checked: Boolean
) : Paginated
