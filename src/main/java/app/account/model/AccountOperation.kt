/*
 * Two event kinds, open and closed, that can be sent as a BaseEvent.
 */
package app.account.model

import app.util.events.BaseEvent

sealed class AccountOperation : BaseEvent() {
    class OpenOperation : AccountOperation()
    class ClosedOperation : AccountOperation()
}
