package app.net.smstariff

import app.net.loader.ErrorHandlingRequest
import app.sms.tariffs.OfferDocument
import n.b.c.j_2
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaError
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequest
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaResponse
import ru.priberex.app.data.net.RetrofitRepository
import t.m0
import v.d

class AcceptSmsOfertaTask(tag: String) : ErrorHandlingRequest(tag) {

    override fun buildRequest(request: Any): d<out Any?> {
        with(request as SmsOfertaRequest) {
            return RetrofitRepository.retrofitRepository.acceptSmsOferta(accountId, body)
        }
    }

    /**
     * accept arrives as a number, and only 1 counts as accepted.
     */
    override fun parseResponse(response: Any): Any {
        val ofertaResponse = response as SmsOfertaResponse
        return OfferDocument(
            ofertaResponse.accept == 1,
            ofertaResponse.offer
        )
    }

    /**
     * Reads only the "accept" entry from the error list; any other error type is dropped.
     */
    override fun parseError(m: m0?): SmsOfertaError {
        val inputList =
            j_2().a(
                m?.a()?.readText(), ListErrorModel::class.java
            )

        val errorList = inputList?.errors

        val errorModel = SmsOfertaError()

        // Takes just the first "accept" entry. With no match the field stays unset.
        errorList?.firstOrNull { it.type == "accept" }?.errors?.let {
            errorModel.accept = it
        }
        return errorModel
    }
}
