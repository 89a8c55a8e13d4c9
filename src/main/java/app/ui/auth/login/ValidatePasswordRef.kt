/*
 * Password validator: it sets passwordError to an empty string when checkValidPassword passes, and
 * otherwise to the wrong-password resource text.
 */
package app.ui.auth.login

import ru.priberex.app.R
import ru.priberex.app.text.checkValidPassword

internal class ValidatePasswordRef(
    private val viewModel: LoginViewModel
): (String) -> Unit {

    override fun invoke(password: String) {
        viewModel.passwordError.setValue(when {
            password.checkValidPassword() -> ""
            else -> viewModel.getStringById(R.string.error_wrong_password)
        })
    }
}
