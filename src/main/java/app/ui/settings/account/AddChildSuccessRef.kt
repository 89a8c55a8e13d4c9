/*
 * Success callback for child creation. The created AccountItem is not used; only the proceed event
 * is sent.
 */
package app.ui.settings.account

import app.account.model.AccountItem
import app.util.events.Events

/**
 * Handles successful child creation by sending [Events.proceed].
 */
internal class AddChildSuccessRef(
    private val viewModel: AccountViewModel
) : (AccountItem) -> Unit {

    override fun invoke(item: AccountItem) {
        viewModel.eventHandler.handle(Events.proceed)
    }
}
