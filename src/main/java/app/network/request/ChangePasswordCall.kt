/*
 * Sends a new password to the path carried in the request and expects an empty body on success.
 * The error body of a refused request is scanned group by group, and password and guid messages
 * are copied into ChangePasswordError.
 */
package app.network.request

import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.user.passwrodrecovery.ChangePasswordError
import ru.priberex.app.data.model.net.user.passwrodrecovery.ChangePasswordRequest
import ru.priberex.app.data.net.RetrofitRepository

class ChangePasswordCall : ErrorHandlingRequest<ChangePasswordRequest,
        Unit, Unit, ChangePasswordError>() {

    override fun createCall(request: ChangePasswordRequest): Call<Unit> {
        return RetrofitRepository.getRetrofitRepository()
            .changePassword(request.path, request.body)
    }

    /**
     * Success carries nothing to map, so the result is Unit.
     */
    override fun parseResponse(response: Unit) = Unit

    override fun parseError(errorBody: ResponseBody?): ChangePasswordError {
        val gson = Gson()
        val json = errorBody?.charStream()?.readText()
        val errorModel = gson.fromJson(json, ListErrorModel::class.java)
        val errors = errorModel?.errors

        val error = ChangePasswordError()
        // Every group is visited, so if a type appears twice the later non-null list overwrites
        // the earlier one. A group with a null list leaves its field as it was.
        errors?.forEach {
            when (it.type) {
                "password" -> {
                    it.errors?.let {
                        error.password = it
                    }
                }

                "guid" -> {
                    it.errors?.let {
                        error.guId = it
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
