package app.net.smstariff

import app.net.loader.ApiRequest
import ru.priberex.app.data.model.net.smstariffs.DisableSmsTariffRequest
import ru.priberex.app.data.net.RetrofitRepository
import v.d

/**
 * Switches off an SMS tariff for one account; the reply body is not read.
 */
class DisableSmsTariffTask(tag: String) : ApiRequest(tag) {

    override fun buildRequest(request: Any): d<out Any?> {
        with(request as DisableSmsTariffRequest) {
            return RetrofitRepository.retrofitRepository.disableSmsTariff(accountId, tariffId)
        }
    }

    /**
     * Left empty, so no value is built from the reply.
     */
    override fun parseResponse(response: Any): Unit {
    }
}
