/*
 * Revokes an auth token: the TokenRevokeRequest goes to the repository's revokeToken, and the
 * TokenRevokeResponse is reduced to a TokenRevokeResult.
 */
package app.network.request

import app.net.loader.ApiRequest
import ru.priberex.app.data.model.net.user.auth.TokenRevokeRequest
import ru.priberex.app.data.model.net.user.auth.TokenRevokeResponse
import ru.priberex.app.data.model.net.user.auth.TokenRevokeResult
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Handler of token revoke request.
 */
class TokenRevokeCall : ApiRequest<Any, Any, TokenRevokeResult>() {
    /**
     * The whole TokenRevokeRequest is passed unchanged to revokeToken.
     */
    override fun createCall(request: Any) = with(request as TokenRevokeRequest) {
        RetrofitRepository.getRetrofitRepository().revokeToken(this)
    }

    /**
     * Only the revoked flag is kept from the response, wrapped in TokenRevokeResult.
     */
    override fun parseResponse(response: Any) = with(response as TokenRevokeResponse) {
        // A response of any other type throws ClassCastException at the cast.
        TokenRevokeResult(revoked)
    }
}
