/*
 * Login success callback: it stops loading and saves the access token, token type and refresh
 * token to preferences. Then it starts the user-info request, whose result goes to
 * UserDetailsSuccessRef.
 */
package app.ui.auth.login

import app.network.request.UserInfoCall
import app.util.AppPrefs
import ru.priberex.app.data.model.net.user.auth.TokenPasswordResultModel

internal class LoginSuccessRef(
    private val viewModel: LoginViewModel
): (TokenPasswordResultModel) -> Unit {

    override fun invoke(model: TokenPasswordResultModel) = viewModel.run {
        isLoading = false
        AppPrefs.putString("token", model.accessToken)
        AppPrefs.putString("token_type", model.tokenType)
        AppPrefs.putString("refreshToken", model.refreshToken)
        UserInfoCall().load(Unit, UserDetailsSuccessRef(viewModel))
    }
}
