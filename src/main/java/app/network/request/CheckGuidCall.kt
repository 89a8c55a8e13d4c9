/*
 * Checks a guid string with the server and expects no body on success. Only the first error group
 * typed guid is kept in CheckGUIDError, and other groups are ignored.
 */
package app.network.request

import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.user.passwrodrecovery.CheckGUIDError
import ru.priberex.app.data.net.RetrofitRepository

class CheckGuidCall : ErrorHandlingRequest<String, Unit, Unit, CheckGUIDError>() {

    override fun createCall(request: String): Call<Unit> {
        return RetrofitRepository.getRetrofitRepository().checkGuId(request)
    }

    override fun parseResponse(response: Unit) = Unit

    override fun parseError(errorBody: ResponseBody?): CheckGUIDError {
        val gson = Gson()
        // A null body gives a null string, Gson returns null for it, and the safe calls then leave
        // CheckGUIDError with its defaults.
        val json = errorBody?.charStream()?.readText()
        val errorModel = gson.fromJson(json, ListErrorModel::class.java)
        val errors = errorModel?.errors

        val error = CheckGUIDError()
        errors?.let {
            errors.firstOrNull { it.type == "guid" }?.errors?.let {
                error.guId = it
            }
        }

        return error
    }
}
