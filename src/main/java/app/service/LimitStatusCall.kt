package app.service

import app.data.notification.LimitHolder
import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.service.LimitStatusRequest
import ru.priberex.app.data.model.net.service.LimitStatusResponse
import ru.priberex.app.data.net.RetrofitRepository

class LimitStatusCall(tag: String) : ErrorHandlingRequest<LimitStatusRequest, LimitStatusResponse, LimitHolder, Any>(tag) {
    override fun createCall(request: LimitStatusRequest): Call<LimitStatusResponse> {
        return RetrofitRepository.getRetrofitRepository().getLimitStatus(request.accountId)
    }

    /**
     * Only limit_one is kept from the response; every other field is dropped.
     */
    override fun parseResponse(response: LimitStatusResponse): LimitHolder {
        return LimitHolder(response.limit_one)
    }

    /**
     * The parsed error list is returned as is, with no filtering by type; it is empty when the body
     * is missing or empty.
     */
    override fun parseError(response: ResponseBody?): Any {
        return Gson().fromJson(response?.charStream()?.readText(), ListErrorModel::class.java) ?: ListErrorModel(emptyList())
    }
}
