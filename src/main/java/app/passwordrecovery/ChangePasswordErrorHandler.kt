/*
 * Applies a failed password-change response to the recovery view model, ending loading first.
 */
package app.passwordrecovery

import ru.priberex.app.data.model.net.user.passwrodrecovery.ChangePasswordError

class ChangePasswordErrorHandler(private val viewModel: PasswordRecoveryViewModel) : (ChangePasswordError) -> Unit {
    override fun invoke(error: ChangePasswordError) {
        viewModel.loading = false
        // Only the first message is shown; an empty list leaves the field's earlier error in
        // place.
        if (error.password.isNotEmpty()) viewModel.passwordError.value = error.password.first()
        if (error.guId.isNotEmpty()) viewModel.showToast(error.guId.first())
    }
}
