/*
 * Receives the loaded account list and publishes it to the view model. When the list is empty, it
 * also sends a ClosedOperation event.
 */
package app.account.ui

import app.account.model.AccountList
import app.account.model.AccountOperation
import app.util.events.Events

class ChildListHandler(
        private val viewModel: ChildListViewModel
) : (AccountList) -> Unit {
    
    override fun invoke(p1: AccountList) {
        // Setting value rather than posting it requires the main thread.
        viewModel.items.value = p1.items
        if (p1.items.isEmpty()) {
            val event = Events.accountOperation
            event.data = AccountOperation.ClosedOperation()
            viewModel.eventHandler.handle(event)
        }
    }
}
