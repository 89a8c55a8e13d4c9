/*
 * Checks the last name with checkValidSurname and writes either the wrong-surname string or an
 * empty string into lastNameError.
 */
package app.registration

import ru.priberex.app.R
import ru.priberex.app.text.checkValidSurname

class RegistrationSurnameValidation(private val viewModel: RegistrationViewModel) : (String) -> Unit {

    override fun invoke(lastName: String) {
        var message = ""
        if (lastName.checkValidSurname().not())
            message = viewModel.getStringById(R.string.error_wrong_surname)
        viewModel.lastNameError.value = message
    }
}
