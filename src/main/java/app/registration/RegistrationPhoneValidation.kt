/*
 * Validates the phone number into phoneError, using the wrong-number string on failure and, on
 * success, an empty string that clears the error.
 */
package app.registration

import ru.priberex.app.R
import ru.priberex.app.text.checkValidPhoneNumber

class RegistrationPhoneValidation(private val viewModel: RegistrationViewModel) : (String) -> Unit {

    override fun invoke(phone: String) {
        var message = ""
        if (phone.checkValidPhoneNumber().not())
            message = viewModel.getStringById(R.string.error_wrong_phone_number)
        viewModel.phoneError.value = message
    }
}
