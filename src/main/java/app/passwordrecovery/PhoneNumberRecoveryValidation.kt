/*
 * Writes the phone format check into phoneError: the wrong-phone-number string when the number
 * fails, otherwise an empty string that clears the error.
 */
package app.passwordrecovery

import ru.priberex.app.R
import ru.priberex.app.text.checkValidPhoneNumber

class PhoneNumberRecoveryValidation(private val viewModel: PasswordRecoveryViewModel) : (String) -> Unit {

    override fun invoke(phoneNumber: String) {
        var message = ""
        if (phoneNumber.checkValidPhoneNumber().not())
            message = viewModel.getStringById(R.string.error_wrong_phone_number)
        viewModel.phoneError.value = message
    }
}
