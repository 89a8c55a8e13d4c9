/*
 * Asks the server to send a password change code and expects no body on success. In
 * SendGUIDCodeError, refusal groups typed email fill email and groups typed login fill
 * phoneNumber, and all other groups are skipped.
 */
package app.network.request

import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.user.passwrodrecovery.SendGUIDCodeError
import ru.priberex.app.data.model.net.user.passwrodrecovery.SendGUIDCodeRequest
import ru.priberex.app.data.net.RetrofitRepository

class SendGuidCodeCall : ErrorHandlingRequest<SendGUIDCodeRequest, Unit, Unit, SendGUIDCodeError>() {

    override fun createCall(request: SendGUIDCodeRequest): Call<Unit> {
        // The whole request object is sent as one argument.
        return RetrofitRepository.getRetrofitRepository()
            .sendPasswordChangeRequest(request)
    }

    /**
     * The empty success response maps straight to Unit.
     */
    override fun parseResponse(response: Unit) = Unit

    override fun parseError(errorBody: ResponseBody?): SendGUIDCodeError {
        val gson = Gson()
        val json = errorBody?.charStream()?.readText()
        val errorModel = gson.fromJson(json, ListErrorModel::class.java)
        val errors = errorModel?.errors

        val error = SendGUIDCodeError()
        // All groups are walked, so a repeated type keeps its last non-null list, and a group with
        // a null list changes nothing.
        errors?.forEach {
            when (it.type) {
                "email" -> {
                    it.errors?.let {
                        error.email = it
                    }
                }

                "login" -> {
                    it.errors?.let {
                        error.phoneNumber = it
                    }
                }

                else -> {
                    //nothing to do
                }
            }
        }

        return error
    }
}
