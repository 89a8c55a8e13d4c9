/*
 * Fetches the notification settings for an account. The request carries only accountId, and the
 * response becomes a NotificationStatus. Server errors come back as a parsed error list typed as
 * Any.
 */
package app.service

import app.data.notification.NotificationStatus
import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.service.NotificationStatusRequest
import ru.priberex.app.data.model.net.service.NotificationStatusResponse
import ru.priberex.app.data.net.RetrofitRepository

class NotificationStatusCall(tag: String) : ErrorHandlingRequest<NotificationStatusRequest, NotificationStatusResponse, NotificationStatus, Any>(tag) {
    override fun createCall(request: NotificationStatusRequest): Call<NotificationStatusResponse> {
        return RetrofitRepository.getRetrofitRepository().getNotifStatus(request.accountId)
    }

    /**
     * enabled is true only when activate equals 1; 0 or any other value reads as disabled. email
     * is copied unchanged.
     */
    override fun parseResponse(response: NotificationStatusResponse): NotificationStatus {
        return NotificationStatus(
            email = response.email,
            enabled = response.activate == 1
        )
    }

    /**
     * Errors are passed through as the parsed list; a missing or empty body gives an empty one.
     */
    override fun parseError(response: ResponseBody?): Any {
        // Gson.fromJson returns null for a null or empty string, which is why the elvis fallback
        // is needed.
        return Gson().fromJson(response?.charStream()?.readText(), ListErrorModel::class.java) ?: ListErrorModel(emptyList())
    }
}
