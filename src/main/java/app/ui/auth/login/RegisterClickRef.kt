/*
 * Register click: it sends the register event, then empties the phone and password error texts.
 */
package app.ui.auth.login

import app.util.events.Events

internal class RegisterClickRef(
    private val viewModel: LoginViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.eventHandler.handle(Events.registerClick)
        viewModel.phoneError.value = ""
        viewModel.passwordError.value = ""
    }
}
