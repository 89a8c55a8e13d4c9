package app.ui.auth.login

import app.network.request.UserInfoHandler
import app.util.AppPrefs
import ru.priberex.app.data.model.net.user.auth.TokenPasswordResultModel

internal class LoginSuccessRef(
    private val viewModel: LoginViewModel
): (TokenPasswordResultModel) -> Unit {

    override fun invoke(model: TokenPasswordResultModel) = viewModel.run {
        // Loading ends before the tokens are stored and user info is fetched.
        isLoading = false
        AppPrefs.putString2("token", model.accessToken)
        AppPrefs.putString2("token_type", model.tokenType)
        AppPrefs.putString2("refreshToken", model.refreshToken)
        UserInfoHandler().fetch(Unit, UserDetailsSuccessRef(viewModel))
    }
}
