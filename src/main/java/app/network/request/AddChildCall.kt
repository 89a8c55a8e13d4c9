/*
 * Adds a child account through the shared Retrofit service and maps the returned child record to
 * an AccountItem with ChildInfoMapper. On failure the error body is read as a list of typed error
 * groups, and only a group whose type is among the account tags fills the returned AddChildError.
 */
package app.network.request

import app.account.model.AccountItem
import app.mapper.ChildInfoMapper
import app.net.loader.AccountErrorTags
import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.child.AddChildError
import ru.priberex.app.data.model.net.child.AddChildRequest
import ru.priberex.app.data.model.net.child.ChildResponse
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.net.RetrofitRepository

class AddChildCall : ErrorHandlingRequest<AddChildRequest, ChildResponse, AccountItem, AddChildError>() {

    override fun createCall(request: AddChildRequest): Call<ChildResponse> {
        return RetrofitRepository.getRetrofitRepository().addChild(request)
    }

    override fun parseResponse(response: ChildResponse): AccountItem {
        return ChildInfoMapper().toChildInfo(response)
    }

    override fun parseError(errorBody: ResponseBody?): AddChildError {
        val gson = Gson()
        val json = errorBody?.charStream()?.readText()
        val errorModel = gson.fromJson(json, ListErrorModel::class.java)
        val errors = errorModel?.errors

        val error = AddChildError()
        errors?.let {
            // The first group whose type is in AccountErrorTags.accountTags wins, so later matches
            // and groups of all other types are dropped.
            errors.firstOrNull { it.type in AccountErrorTags.accountTags }?.errors?.let {
                error.account = it
            }
        }

        return error
    }
}
