/*
 * Fetches one child's details by account id and maps the response to an AccountItem with the same
 * mapper used when a child is added. The tag, empty by default, is passed on to ApiRequest.
 */
package app.network.request

import app.account.model.AccountItem
import app.mapper.ChildInfoMapper
import app.net.loader.ApiRequest
import retrofit2.Call
import ru.priberex.app.data.model.net.child.ChildDetailRequest
import ru.priberex.app.data.model.net.child.ChildResponse
import ru.priberex.app.data.net.RetrofitRepository

class ChildDetailCall(
    tag: String = ""
) : ApiRequest<ChildDetailRequest, ChildResponse, AccountItem>(tag) {

    override fun createCall(request: ChildDetailRequest): Call<ChildResponse> {
        return RetrofitRepository.getRetrofitRepository().getChildDetail(request.accountId)
    }

    override fun parseResponse(response: ChildResponse): AccountItem {
        return ChildInfoMapper().toChildInfo(response)
    }
}
