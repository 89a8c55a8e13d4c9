/*
 * Wraps one account id string in a single read-only property.
 */
package app.account

class AccountIdHolder(val account_id: String)
