/*
 * Validates the first name into firstNameError: the wrong-name string on failure, or an empty
 * string on success so that earlier errors clear.
 */
package app.registration

import ru.priberex.app.R
import ru.priberex.app.text.checkValidName

class RegistrationNameValidation(private val viewModel: RegistrationViewModel) : (String) -> Unit {

    override fun invoke(firstName: String) {
        var message = ""
        if (firstName.checkValidName().not())
            message = viewModel.getStringById(R.string.error_wrong_name)
        viewModel.firstNameError.value = message
    }
}
