package app.net.loader

import app.util.AppPrefs
import ru.priberex.app.data.model.net.user.auth.TokenRefreshResult

class TokenRefreshCallback<Request: Any, Result: Any>(
    private val request: ApiRequest<Request, Any?, Result>,
    private val input: Request
): (TokenRefreshResult) -> Unit{
    override fun invoke(it: TokenRefreshResult) {
        // Tokens are stored before the repeat, so the repeated load uses them. It keeps the
        // original result callback.
        AppPrefs.token = it.accessToken
        AppPrefs.tokenType = it.tokenType
        AppPrefs.refreshToken = it.refreshToken
        request.load(input, request.resultAction)
    }
}
