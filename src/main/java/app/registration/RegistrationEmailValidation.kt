/*
 * Sets emailError to the wrong-email string for an invalid address and to an empty string
 * otherwise, which clears any earlier error.
 */
package app.registration

import ru.priberex.app.R
import ru.priberex.app.text.checkValidEmail

class RegistrationEmailValidation(private val viewModel: RegistrationViewModel) : (String) -> Unit {

    override fun invoke(email: String) {
        var message = ""
        if (email.checkValidEmail().not())
            message = viewModel.getStringById(R.string.error_wrong_email)
        viewModel.emailError.value = message
    }
}
