/*
 * Sends an account's acceptance of the SMS offer and maps the reply into an OfferDocument. On
 * failure it reads the JSON error list and keeps only messages of type "accept".
 */
package app.net.smstariff

import app.net.loader.ErrorHandlingRequest
import app.sms.tariffs.OfferDocument
import com.google.gson.Gson
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaError
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequest
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaResponse
import ru.priberex.app.data.net.RetrofitRepository
import okhttp3.ResponseBody
import retrofit2.Call

class AcceptSmsOfertaTask(tag: String) : ErrorHandlingRequest<Any, Any, OfferDocument, SmsOfertaError>(tag) {

    override fun createCall(request: Any): Call<out Any?> {
        // The request must be an SmsOfertaRequest; any other type makes the cast throw
        // ClassCastException.
        with(request as SmsOfertaRequest) {
            return RetrofitRepository.getRetrofitRepository().acceptSmsOferta(accountId, body)
        }
    }

    override fun parseResponse(response: Any): OfferDocument {
        val ofertaResponse = response as SmsOfertaResponse
        // Acceptance is true only when accept equals 1; 0 or any other value gives false.
        return OfferDocument(
            ofertaResponse.accept == 1,
            ofertaResponse.offer
        )
    }

    override fun parseError(errorBody: ResponseBody?): SmsOfertaError {
        // With a null body Gson receives null and returns null, which is why the following steps
        // use safe calls.
        val inputList =
            Gson().fromJson(
                errorBody?.charStream()?.readText(), ListErrorModel::class.java
            )

        val errorList = inputList?.errors

        val errorModel = SmsOfertaError()

        // Only the first entry of type "accept" is used. Without one, the returned error keeps
        // accept at its default.
        errorList?.firstOrNull { it.type == "accept" }?.errors?.let {
            errorModel.accept = it
        }
        return errorModel
    }
}
