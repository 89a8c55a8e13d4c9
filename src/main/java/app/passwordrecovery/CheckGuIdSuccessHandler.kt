/*
 * After a guId check succeeds, ends loading and sends the guId event with type 2 and the guId the
 * user entered.
 */
package app.passwordrecovery

import app.util.events.Events

class CheckGuIdSuccessHandler(private val viewModel: PasswordRecoveryViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.loading = false
        val event = Events.guIdEvent
        event.data = GuIdEvent(2, viewModel.guIdInput)
        viewModel.eventHandler.handle(event)
    }
}
