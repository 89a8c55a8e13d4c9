/*
 * After the code request succeeds, ends loading and sends the guId event with type 1 and an empty
 * guId.
 */
package app.passwordrecovery

import app.util.events.Events

class SendRequestSuccessHandler(private val viewModel: PasswordRecoveryViewModel) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    viewModel.loading = false
    val event = Events.guIdEvent
    event.data = GuIdEvent(1, "")
    viewModel.eventHandler.handle(event)
  }
}
