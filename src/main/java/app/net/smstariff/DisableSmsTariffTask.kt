/*
 * Disables an SMS tariff for the account and tariff in a DisableSmsTariffRequest. parseResponse
 * returns Unit, so the reply content is ignored.
 */
package app.net.smstariff

import app.net.loader.ApiRequest
import ru.priberex.app.data.model.net.smstariffs.DisableSmsTariffRequest
import ru.priberex.app.data.net.RetrofitRepository
import retrofit2.Call

class DisableSmsTariffTask(tag: String) : ApiRequest<Any, Any, Unit>(tag) {

    override fun createCall(request: Any): Call<out Any?> {
        with(request as DisableSmsTariffRequest) {
            return RetrofitRepository.getRetrofitRepository().disableSmsTariff(accountId, tariffId)
        }
    }

    override fun parseResponse(response: Any): Unit {
    }
}
