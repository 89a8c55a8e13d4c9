/*
 * Finishes a successful password change: ends loading, shows the password-changed text as a toast
 * and passes the passwordChanged event to the event handler.
 */
package app.passwordrecovery

import app.util.events.Events
import ru.priberex.app.R

class PasswordChangedHandler(private val viewModel: PasswordRecoveryViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.loading = false
        viewModel.showToast(viewModel.getStringById(R.string.password_changed))
        viewModel.eventHandler.handle(Events.passwordChanged)
    }
}
