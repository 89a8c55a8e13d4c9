/*
 * Runs after a successful token refresh. It stores the three new token values in AppPrefs under
 * fixed keys, then repeats the original request with its existing callback.
 */
package app.net.loader

import app.util.AppPrefs
import ru.priberex.app.data.model.net.user.auth.TokenRefreshResult

class TokenRefreshCallback<Request: Any, Result: Any>(
    private val request: ApiRequest<Request, Any?, Result>,
    private val input: Request
): (TokenRefreshResult) -> Unit{
    override fun invoke(it: TokenRefreshResult) {
        AppPrefs.putString("token", it.accessToken)
        AppPrefs.putString("token_type", it.tokenType)
        AppPrefs.putString("refreshToken", it.refreshToken)
        // Passing resultAction keeps the caller's original callback for the retried load.
        request.load(input, request.resultAction)
    }
}
