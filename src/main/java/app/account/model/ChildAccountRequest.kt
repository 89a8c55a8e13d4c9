/*
 * Event identifying a child by accountId and childId, both readable from Java through fixed getter
 * names.
 */
package app.account.model

import app.util.events.BaseEvent

class ChildAccountRequest(
        childName: String,
        @get:JvmName("getAccountId")
        val accountId: String,
        @get:JvmName("getChildId")
        val childId: Int
) : BaseEvent()
