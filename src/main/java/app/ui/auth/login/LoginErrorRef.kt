/*
 * Login failure callback: it stops loading and puts the server's error description under both the
 * phone and the password fields.
 */
package app.ui.auth.login

import ru.priberex.app.data.model.net.errors.StringErrorModel

internal class LoginErrorRef(
    private val viewModel: LoginViewModel
): (StringErrorModel) -> Unit {

    override fun invoke(model: StringErrorModel) = viewModel.run {
        isLoading = false
        phoneError.value = model.error_description
        passwordError.value = model.error_description
    }
}
