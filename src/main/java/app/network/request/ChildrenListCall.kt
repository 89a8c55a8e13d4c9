/*
 * Loads the children list without request data and maps each entry, in order, with ChildInfoMapper
 * into one AccountList. An empty response gives an empty AccountList.
 */
package app.network.request

import app.account.model.AccountList
import app.mapper.ChildInfoMapper
import app.net.loader.ApiRequest
import retrofit2.Call
import ru.priberex.app.data.model.net.child.ChildResponse
import ru.priberex.app.data.net.RetrofitRepository

class ChildrenListCall : ApiRequest<Unit, List<ChildResponse>, AccountList>() {

    override fun createCall(request: Unit): Call<List<ChildResponse>> {
        return RetrofitRepository.getRetrofitRepository().getChildrenList()
    }

    override fun parseResponse(response: List<ChildResponse>): AccountList {
        val items = response.map {
            // A new mapper is built for every entry.
            ChildInfoMapper().toChildInfo(it)
        }
        return AccountList(items)
    }
}
