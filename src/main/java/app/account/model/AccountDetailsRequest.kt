package app.account.model

import app.util.events.BaseEvent

/**
 * JvmName fixes the getter names that Java code calls: getAccountId and getEnabled.
 */
class AccountDetailsRequest(
        @get:JvmName("getAccountId")
        val accountId: String,
        @get:JvmName("getEnabled")
        val enabled: Boolean
) : BaseEvent()
