/*
 * Sends login credentials through the shared Retrofit service and wraps the token response in a
 * TokenPasswordResultModel. A refusal is read as one error object rather than as typed groups.
 */
package app.network.request

import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.StringErrorModel
import ru.priberex.app.data.model.net.user.auth.TokenPasswordRequestModel
import ru.priberex.app.data.model.net.user.auth.TokenPasswordResponseModel
import ru.priberex.app.data.model.net.user.auth.TokenPasswordResultModel
import ru.priberex.app.data.net.RetrofitRepository

class AuthUserCall : ErrorHandlingRequest<TokenPasswordRequestModel, TokenPasswordResponseModel, TokenPasswordResultModel, StringErrorModel>() {

    override fun createCall(request: TokenPasswordRequestModel): Call<TokenPasswordResponseModel> {
        return RetrofitRepository.getRetrofitRepository().authUser(request)
    }

    override fun parseResponse(response: TokenPasswordResponseModel): TokenPasswordResultModel {
        // The whole response object is handed to the result model's constructor, so no field is
        // checked here.
        return TokenPasswordResultModel(response)
    }

    /**
     * The body is decoded as one StringErrorModel, not as a list of per-field errors. A missing or
     * empty body gives a model with empty texts.
     */
    override fun parseError(errorBody: ResponseBody?): StringErrorModel {
        val gson = Gson()
        val json = errorBody?.charStream()?.readText()
        // A body that is not valid JSON for StringErrorModel makes fromJson throw rather than
        // reach the fallback.
        return gson.fromJson(json, StringErrorModel::class.java) ?: StringErrorModel("", "")
    }
}
