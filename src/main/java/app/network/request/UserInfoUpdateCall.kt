/*
 * Sends a user profile update and turns both outcomes into models. A success body becomes a
 * UserDetail, and an error body is read as a list of per-field errors that are sorted into a
 * UserInfoUpdateError. createCall expects a UserInfoUpdateRequest and parseResponse expects a
 * UserInfoUpdateResponse; any other type makes the cast throw.
 */
package app.network.request

import app.model.userdetail.UserDetail
import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.user.UserInfoUpdateError
import ru.priberex.app.data.model.net.user.UserInfoUpdateRequest
import ru.priberex.app.data.model.net.user.UserInfoUpdateResponse
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Handler of update user data request.
 */
class UserInfoUpdateCall : ErrorHandlingRequest<Any, Any, UserDetail, UserInfoUpdateError>() {
    /**
     * The whole UserInfoUpdateRequest is sent as the request body.
     */
    override fun createCall(request: Any) = with(request as UserInfoUpdateRequest) {
        RetrofitRepository.getRetrofitRepository().updateUserInfo(this)
    }

    /**
     * Only id, names, email and login from the response are kept in the UserDetail.
     */
    override fun parseResponse(response: Any) = with(response as UserInfoUpdateResponse) {
        UserDetail(
            id = id,
            firstName = first_name,
            lastName = last_name,
            email = email,
            login = login
        )
    }

    /**
     * A null body gives an empty UserInfoUpdateError, never null.
     */
    override fun parseError(responseBody: ResponseBody?): UserInfoUpdateError {
        // The whole body is read into one string, and a null body leaves payload null.
        val payload = responseBody?.charStream()?.readText()
        // Gson returns null for a null or empty payload, so errors is null and the loop below is
        // skipped. Text that is not valid JSON makes fromJson throw instead.
        val errors = Gson().fromJson(payload, ListErrorModel::class.java)?.errors
        val result = UserInfoUpdateError()
        // "login" errors have no setter here, so they are dropped along with unknown types.
        errors?.forEach {
            // If one type appears twice, the later entry overwrites the earlier one. An entry
            // whose errors is null leaves that field as UserInfoUpdateError created it.
            when (it.type) {
                "password" -> it.errors?.let { result.password = it }
                "first_name" -> it.errors?.let { result.firstName = it }
                "last_name" -> it.errors?.let { result.lastName = it }
                "email" -> it.errors?.let { result.email = it }
            }
        }
        return result
    }
}
