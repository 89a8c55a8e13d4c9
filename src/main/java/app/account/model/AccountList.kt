/*
 * Wraps the account items; an empty list makes ChildListHandler send ClosedOperation.
 */
package app.account.model

class AccountList(
    val items: List<AccountItem>
)
