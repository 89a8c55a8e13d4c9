/*
 * Performs one synchronous HTTP call for an ApiRequest and routes the outcome. A parsed success is
 * handed to NotifyResultTask through the executor's delayed path. If the call throws, connectivity
 * is checked to tag the failure as a server or internet error, and the exception is rethrown. A
 * non-success code posts ErrorLoad, runs handling for that code, and always ends in a
 * LoadException. LoadingTracker receives StartLoad first and one or more status events after it.
 */
package app.net.loader

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import app.net.loader.executor.LoadException
import app.network.request.TokenRefreshCall
import ru.priberex.app.Application
import ru.priberex.app.data.model.net.user.auth.TokenRefreshRequest
import ru.priberex.app.loading.LoadingTracker

class LoadAction<Request: Any, Result: Any>(
    private val loader: Loader<Request, Result>,
    private val input: Request
): () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A loader that is not an ApiRequest fails here with ClassCastException before any
        // tracking event is posted.
        val request = loader as ApiRequest<Request, Any?, Result>

        LoadingTracker.postEvent("StartLoad", request.tag)

        val response = try {
            request.createCall(input).execute()
        } catch (exception: Exception) {
            val connectivityManager =
                Application.context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            // When there is no active network, the call counts as offline, so the exception is
            // reported as InternetError.
            val isOnline = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false

            if (isOnline) {
                LoadingTracker.postEvent("ServerError", request.tag)
            } else {
                LoadingTracker.postEvent("InternetError", request.tag)
            }
            throw exception
        }

        if (response.isSuccessful) {
            // A successful reply with no body throws NullPointerException here, and the
            // surrounding LoadTask treats it like any other Exception.
            val body = response.body()!!
            val result = request.parseResponse(body)
            // With LoadExecutors.delayed, the result reaches resultAction on the main thread about
            // 1000 ms later.
            loader.executor.executeDelayed(NotifyResultTask(loader, result))
        } else {
            LoadingTracker.postEvent("ErrorLoad", request.tag)
            val code = response.code()

            when {
                code in request.errorCodes -> {
                    request.handleError(input, response)
                    throw LoadException("${response.errorBody()}${response.code()}")
                }
                code == request.unauthorizedCode -> {
                    // refresh the token, then the callback repeats this load
                    TokenRefreshCall().load(
                        TokenRefreshRequest(),
                        TokenRefreshCallback(request, input)
                    )
                    // Throws even though a refresh was started, so this attempt still fails; the
                    // retry comes from TokenRefreshCallback.
                    throw LoadException("${response.errorBody()}${response.code()}")
                }
                code == request.serverErrorCode -> {
                    LoadingTracker.postEvent("ServerError", request.tag)
                    throw LoadException("${response.errorBody()}${response.code()}")
                }
                // 502 and 504 are reported the same way as 500.
                code in request.gatewayErrorCodes -> {
                    LoadingTracker.postEvent("ServerError", request.tag)
                    throw LoadException("${response.errorBody()}${response.code()}")
                }
                else -> throw LoadException("${response.errorBody()}${response.code()}")
            }
        }
    }
}
