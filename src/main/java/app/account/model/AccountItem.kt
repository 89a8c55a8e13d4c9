/*
 * Describes one account row for paged lists, with balance, holds, place and identification data;
 * JvmField members appear to Java as plain fields. ChildAdapter colors the balance with
 * balanceColor and reads identificationStatus.
 */
package app.account.model

import app.presentation.paging.Paginated

class AccountItem(
    @JvmField
    val accountId: Int,
    @JvmField
    val account: String,
    code: Int,
    id: Int,
    @JvmField
    val balance: String,
    val balanceColor: Int,
    val smsOn: Boolean,
    @JvmField
    val holds: String,
    @JvmField
    val hasHolds: Boolean,
    statusDoesNotMatterSos: Boolean,
    @JvmField
    val name: String,
    val placeId: Int,
    val placeName: String,
    val mskOffset: Int,
    val identificationStatus: IdentificationStatus
) : Paginated
