/*
 * Rebuilds every outgoing request with a JSON content type and an Authorization header made from
 * the stored token type and token.
 */
package ru.priberex.app.data.net

import app.util.AppPrefs

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().apply {
            header("Content-Type", "application/json")
            header(
                "Authorization",
                "${AppPrefs.getString("token_type")} ${AppPrefs.getToken()}"
            )
        }.build())
    }

}
