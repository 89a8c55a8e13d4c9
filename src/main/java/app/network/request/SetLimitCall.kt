/*
 * Sends a new limit for an account and returns the accepted value: createCall passes the
 * SetLimitRequest's accountId and body to the repository, parseResponse keeps limit_one from the
 * LimitStatusResponse, and parseError reads a ListErrorModel JSON body into SetLimitError.
 */
package app.network.request

import app.data.notification.LimitHolder
import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.service.LimitStatusResponse
import ru.priberex.app.data.model.net.service.SetLimitError
import ru.priberex.app.data.model.net.service.SetLimitRequest
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Handler of setting child limit request.
 */
class SetLimitCall : ErrorHandlingRequest<Any, Any, LimitHolder, SetLimitError>() {
    override fun createCall(request: Any) = with(request as SetLimitRequest) {
        RetrofitRepository.getRetrofitRepository().setLimit(accountId, body)
    }

    /**
     * The accepted limit_one value comes back wrapped in a LimitHolder.
     */
    override fun parseResponse(response: Any) = with(response as LimitStatusResponse) {
        LimitHolder(limit_one)
    }

    /**
     * A null body gives an empty SetLimitError, never null.
     */
    override fun parseError(responseBody: ResponseBody?): SetLimitError {
        // The body's text is read once here; malformed JSON makes fromJson throw
        // JsonSyntaxException instead of returning.
        val payload = responseBody?.charStream()?.readText()
        val errors = Gson().fromJson(payload, ListErrorModel::class.java)?.errors
        // If the first limit_one entry has null errors, limitOne stays unset even when a later
        // limit_one entry has messages.
        val result = SetLimitError()
        // Only the first "limit_one" entry is used; later ones and all other types are dropped.
        errors?.firstOrNull { it.type == "limit_one" }?.let { error ->
            error.errors?.let { result.limitOne = it }
        }
        return result
    }
}
