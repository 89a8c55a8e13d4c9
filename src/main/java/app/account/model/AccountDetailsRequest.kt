package app.account.model

import app.util.events.BaseEvent

/**
 * JvmName fixes the getter names that Java code calls: getAccountId and getOnlyChild.
 */
class AccountDetailsRequest(
        @get:JvmName("getAccountId")
        val accountId: String,
        @get:JvmName("getOnlyChild")
        val onlyChild: Boolean
) : BaseEvent()
