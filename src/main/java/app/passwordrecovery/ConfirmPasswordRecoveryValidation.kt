/*
 * Validates the confirm-password input by handing it to the view model's match check, which
 * compares the stored password fields.
 */
package app.passwordrecovery

class ConfirmPasswordRecoveryValidation(private val viewModel: PasswordRecoveryViewModel) : (String) -> Unit {

    override fun invoke(confirmPassword: String) {
        viewModel.checkPasswordsMatch(confirmPassword)
    }
}
