/*
 * Writes the password format result into passwordError, then checks the match again with
 * confirmPassword so that error updates as the password changes.
 */
package app.registration

import ru.priberex.app.R
import ru.priberex.app.text.checkValidPassword

class RegistrationPasswordValidation(private val viewModel: RegistrationViewModel) : (String) -> Unit {

    override fun invoke(password: String) {
        var message = ""
        if (password.checkValidPassword().not())
            message = viewModel.getStringById(R.string.error_wrong_password)
        viewModel.passwordError.value = message
        viewModel.checkPasswordsMatch(viewModel.confirmPassword)
    }
}
