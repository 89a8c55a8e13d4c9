/*
 * Sends a token refresh request through the shared Retrofit service. The response fields are
 * copied one to one into TokenRefreshResult, from snake_case names to camelCase, with no checks or
 * conversion.
 */
package app.network.request

import app.net.loader.ApiRequest
import retrofit2.Call
import ru.priberex.app.data.model.net.user.auth.TokenRefreshRequest
import ru.priberex.app.data.model.net.user.auth.TokenRefreshResponse
import ru.priberex.app.data.model.net.user.auth.TokenRefreshResult
import ru.priberex.app.data.net.RetrofitRepository

class TokenRefreshCall : ApiRequest<TokenRefreshRequest, TokenRefreshResponse, TokenRefreshResult>() {

    override fun createCall(request: TokenRefreshRequest): Call<TokenRefreshResponse> {
        return RetrofitRepository.getRetrofitRepository().refreshToken(request)
    }

    override fun parseResponse(response: TokenRefreshResponse): TokenRefreshResult {
        return TokenRefreshResult(
            accessToken = response.access_token,
            expiresIn = response.expires_in,
            tokenType = response.token_type,
            scope = response.scope,
            refreshToken = response.refresh_token
        )
    }
}
