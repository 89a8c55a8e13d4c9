/*
 * Phone validator: it sets phoneError to an empty string when checkValidPhoneNumber passes, and
 * otherwise to the wrong-phone resource text.
 */
package app.ui.auth.login

import ru.priberex.app.R
import ru.priberex.app.text.checkValidPhoneNumber

internal class ValidatePhoneRef(
    private val viewModel: LoginViewModel
): (String) -> Unit {

    override fun invoke(phone: String) {
        viewModel.phoneError.setValue( when {
            phone.checkValidPhoneNumber() -> ""
            else -> viewModel.getStringById(R.string.error_wrong_phone_number)
        })
    }
}
