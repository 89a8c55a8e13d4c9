/*
 * Event carrying one account id, with getAccountId as its Java getter name.
 */
package app.account.model

import app.util.events.BaseEvent

class AccountIdRequest(
        @get:JvmName("getAccountId")
        val accountId: String
) : BaseEvent()
