/*
 * Handles confirm-password input only through the view model's match check.
 */
package app.registration

class RegistrationConfirmPasswordValidation(private val viewModel: RegistrationViewModel) : (String) -> Unit {

    override fun invoke(confirmPassword: String) {
        viewModel.checkPasswordsMatch(confirmPassword)
    }
}
