/*
 * Enables an SMS tariff for an account. A successful reply becomes an SmsHistoryItem, and a failed
 * reply's JSON error list becomes an EnableSmsTariffError split by field.
 */
package app.net.smstariff

import app.net.loader.ErrorHandlingRequest
import app.sms.tariffs.SmsAction
import app.sms.tariffs.SmsHistoryItem
import com.google.gson.Gson
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffError
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequest
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffResponse
import ru.priberex.app.data.net.RetrofitRepository
import okhttp3.ResponseBody
import retrofit2.Call

class EnableSmsTariffTask(tag: String) : ErrorHandlingRequest<Any, Any, SmsHistoryItem, EnableSmsTariffError>(tag) {

    override fun createCall(request: Any): Call<out Any?> {
        with(request as EnableSmsTariffRequest) {
            return RetrofitRepository.getRetrofitRepository().enableSmsTariff(accountId, body)
        }
    }

    override fun parseResponse(response: Any): SmsHistoryItem {
        // Null payed_from or payed_to become empty strings, and suspect is true only for 1.
        // Actions are copied in order.
        with(response as EnableSmsTariffResponse) {
            return SmsHistoryItem(
                id,
                send_time,
                phone,
                status,
                payed_from ?: "",
                payed_to ?: "",
                suspect == 1,
                time_zone_msk,
                actions.map { SmsAction(it.action_id, it.action_name, it.code_action) }
            )
        }
    }

    override fun parseError(errorBody: ResponseBody?): EnableSmsTariffError {
        // A null error body makes Gson return null, so an empty EnableSmsTariffError comes back.
        val inputList =
            Gson().fromJson(
                errorBody?.charStream()?.readText(), ListErrorModel::class.java
            )

        val errorList = inputList?.errors

        val errorModel = EnableSmsTariffError()

        // Entries are matched by type, and unknown types are ignored. An entry with null errors
        // leaves its field untouched, and a later entry of the same type overwrites an earlier
        // one.
        errorList?.forEach {
            when (it.type) {
                "tariff_id" -> it.errors?.let { errorModel.tariffId = it }
                "action" -> it.errors?.let { errorModel.action = it }
                "phone" -> it.errors?.let { errorModel.phone = it }
                "send_time" -> it.errors?.let { errorModel.sendTime = it }
                "suspect" -> it.errors?.let { errorModel.suspect = it }
            }
        }
        return errorModel
    }
}
