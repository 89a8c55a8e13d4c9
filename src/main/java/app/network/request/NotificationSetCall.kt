/*
 * Sets the notification status for one account by sending the request body to the shared Retrofit
 * service, and reads the reply as a NotificationStatus. The error body of a refusal is searched
 * only for the first group typed email.
 */
package app.network.request

import app.data.notification.NotificationStatus
import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.service.NotificationError
import ru.priberex.app.data.model.net.service.NotificationSetRequest
import ru.priberex.app.data.model.net.service.NotificationStatusResponse
import ru.priberex.app.data.net.RetrofitRepository

class NotificationSetCall : ErrorHandlingRequest<NotificationSetRequest, NotificationStatusResponse, NotificationStatus, NotificationError>() {

    override fun createCall(request: NotificationSetRequest): Call<NotificationStatusResponse> {
        return RetrofitRepository.getRetrofitRepository()
            .setNotifStatus(request.accountId, request.body)
    }

    override fun parseResponse(response: NotificationStatusResponse): NotificationStatus {
        // Only an activate value of 1 counts as enabled, so 0 or any other value, such as 2, gives
        // false. The email is copied as it is.
        return NotificationStatus(
            email = response.email,
            enabled = response.activate == 1
        )
    }

    override fun parseError(errorBody: ResponseBody?): NotificationError {
        val gson = Gson()
        val json = errorBody?.charStream()?.readText()
        val errorModel = gson.fromJson(json, ListErrorModel::class.java)
        val errors = errorModel?.errors

        val error = NotificationError()
        errors?.let {
            // Later email groups and groups of any other type never reach NotificationError.
            errors.firstOrNull { it.type == "email" }?.errors?.let {
                error.email = it
            }
        }

        return error
    }
}
