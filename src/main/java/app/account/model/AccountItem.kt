package app.account.model

import app.presentation.paging.Paginated

/**
 * Parameters without val (code, id, statusDoesNotMatterSos) are constructor-only and are not
 * stored as properties.
 */
class AccountItem(
    val accountType: Int,
    val account: String,
    code: Int,
    id: Int,
    val balance: String,
    val currencyId: Int,
    val blocked: Boolean,
    val holds: String,
    val hasHolds: Boolean,
    statusDoesNotMatterSos: Boolean,
    val name: String,
    val position: Int,
    val placeName: String,
    val statusCode: Int,
    val identificationStatus: IdentificationStatus
) : Paginated
