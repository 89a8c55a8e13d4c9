/*
 * Sets the recovery email error from a format check: the wrong-email string when the address is
 * invalid, otherwise an empty string.
 */
package app.passwordrecovery

import ru.priberex.app.R
import ru.priberex.app.text.checkValidEmail

class EmailRecoveryValidation(private val viewModel: PasswordRecoveryViewModel) : (String) -> Unit {

    override fun invoke(email: String) {
        // The empty default means a valid entry clears any earlier error.
        var message = ""
        if (email.checkValidEmail().not())
            message = viewModel.getStringById(R.string.error_wrong_email)
        viewModel.emailError.value = message
    }
}
