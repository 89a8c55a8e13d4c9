/*
 * Writes the new password's format check into passwordError, then runs the match check again so
 * the confirm field's error follows password edits.
 */
package app.passwordrecovery

import ru.priberex.app.R
import ru.priberex.app.text.checkValidPassword

class PasswordRecoveryValidation(private val viewModel: PasswordRecoveryViewModel) : (String) -> Unit {

    override fun invoke(password: String) {
        var message = ""
        if (password.checkValidPassword().not())
            message = viewModel.getStringById(R.string.error_wrong_password)
        viewModel.passwordError.value = message
        // Passing the stored password means a mismatch is reported only while that field is
        // non-empty.
        viewModel.checkPasswordsMatch(viewModel.password)
    }
}
