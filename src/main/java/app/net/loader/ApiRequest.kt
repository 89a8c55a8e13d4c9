/*
 * Base for loaders backed by a Retrofit call. Subclasses build the call and turn a successful body
 * into the result. LoadAction reads the status-code fields below to choose how a failed reply is
 * reported and handled.
 */
package app.net.loader

import java.net.HttpURLConnection
import retrofit2.Call

abstract class ApiRequest<Request: Any, Response, Result: Any>(tag: String = "") : Loader<Request, Result>(tag) {

    val errorCodes = arrayOf(HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN)
    val unauthorizedCode = HttpURLConnection.HTTP_UNAUTHORIZED
    val serverErrorCode = HttpURLConnection.HTTP_INTERNAL_ERROR
    val gatewayErrorCodes = arrayOf(HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_GATEWAY_TIMEOUT)

    abstract fun createCall(request: Request): Call<out Response?>

    abstract fun parseResponse(response: Response): Result

    /**
     * Does nothing by default; LoadAction calls it only for codes in errorCodes (400 and 403).
     */
    @Suppress("UNUSED_PARAMETER")
    open fun handleError(request: Request, errorResponse: retrofit2.Response<out Response?>) { }

}
