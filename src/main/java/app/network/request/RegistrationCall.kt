/*
 * Registration handler: createCall sends the RegistrationRequestModel through the Retrofit
 * repository, success yields Unit, and an error body is parsed as ListErrorModel JSON and spread
 * over the fields of a RegistrationErrorModel by error type.
 */
package app.network.request

import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.user.registration.RegistrationErrorModel
import ru.priberex.app.data.model.net.user.registration.RegistrationRequestModel
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Handler of registration request.
 */
class RegistrationCall : ErrorHandlingRequest<Any, Any, Unit, RegistrationErrorModel>() {
    /**
     * The request must be a RegistrationRequestModel, or the cast throws ClassCastException.
     */
    override fun createCall(request: Any) = with(request as RegistrationRequestModel) {
        RetrofitRepository.getRetrofitRepository().registerUser(this)
    }

    /**
     * Success carries no data and is cast to Unit; any other object throws ClassCastException.
     */
    override fun parseResponse(response: Any) = response as Unit

    /**
     * A null or unparsable-to-null body gives an empty RegistrationErrorModel, never null.
     */
    override fun parseError(responseBody: ResponseBody?): RegistrationErrorModel {
        // Reading the stream consumes the body; a null body gives a null payload, Gson returns
        // null for it, and errors ends up null.
        val payload = responseBody?.charStream()?.readText()
        val errors = Gson().fromJson(payload, ListErrorModel::class.java)?.errors
        val result = RegistrationErrorModel()
        // Unknown error types are ignored; a repeated type calls its setter again in list order.
        errors?.forEach {
            // Example: one entry of type "email" sets only result.email, which receives that
            // entry's whole errors list.
            when (it.type) {
                // Errors of the login belong to the phone number field
                "login" -> it.errors?.let { result.phoneNumber = it }
                "password" -> it.errors?.let { result.password = it }
                "first_name" -> it.errors?.let { result.firstName = it }
                "last_name" -> it.errors?.let { result.lastName = it }
                "email" -> it.errors?.let { result.email = it }
            }
        }
        return result
    }
}
