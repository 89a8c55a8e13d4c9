/*
 * Fetches the active SMS tariff of an account and flattens the response into an ActiveSmsTariff
 * with its list of actions. Only accountId is sent, and a failure yields the server's
 * ListErrorModel.
 */
package app.service

import app.data.notification.ActiveSmsTariff
import app.data.notification.ActiveTariffAction
import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.service.SmsOfferStatusRequest
import ru.priberex.app.data.model.net.service.SmsOfferStatusResponse
import ru.priberex.app.data.net.RetrofitRepository

class SmsStatusCall(tag: String) : ErrorHandlingRequest<SmsOfferStatusRequest, SmsOfferStatusResponse, ActiveSmsTariff, ListErrorModel>(tag) {
    override fun createCall(request: SmsOfferStatusRequest): Call<SmsOfferStatusResponse> {
        return RetrofitRepository.getRetrofitRepository().getSmsStatus(request.accountId)
    }

    /**
     * Fields are translated one to one: suspect becomes suspended and time_zone_msk becomes
     * mskTimeZone. A missing payed_from or payed_to becomes an empty string, so neither is ever
     * null in the holder. Each action keeps its id, name and code, in server order.
     */
    override fun parseResponse(response: SmsOfferStatusResponse): ActiveSmsTariff {
        return ActiveSmsTariff(
            activeTariffId = response.id,
            sendTime = response.send_time,
            phone = response.phone,
            status = response.status,
            payedFrom = response.payed_from.orEmpty(),
            payedTo = response.payed_to.orEmpty(),
            suspended = response.suspect,
            mskTimeZone = response.time_zone_msk,
            action = response.actions.map { r ->
                ActiveTariffAction(
                    actionId = r.action_id,
                    actionName = r.action_name,
                    codeAction = r.code_action
                )
            }
        )
    }

    /**
     * Errors are returned unfiltered; a missing or empty body gives an empty list.
     */
    override fun parseError(response: ResponseBody?): ListErrorModel {
        // Gson yields null for a null or empty body, hence the fallback list.
        return Gson().fromJson(response?.charStream()?.readText(), ListErrorModel::class.java) ?: ListErrorModel(emptyList())
    }
}
