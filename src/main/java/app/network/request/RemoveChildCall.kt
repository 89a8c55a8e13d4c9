/*
 * Request handler that casts its input to RemoveChildrenRequest and asks the Retrofit repository
 * to remove that account; a request of another type throws ClassCastException.
 */
package app.network.request

import app.net.loader.ApiRequest
import ru.priberex.app.data.model.net.child.RemoveChildrenRequest
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Handler of removing child request.
 */
class RemoveChildCall : ApiRequest<Any, Any, Unit>() {
    /**
     * Only accountId from the request is sent.
     */
    override fun createCall(request: Any) = with(request as RemoveChildrenRequest) {
        RetrofitRepository.getRetrofitRepository().removeChild(accountId)
    }

    /**
     * Success carries no body, so the response is cast to Unit.
     */
    override fun parseResponse(response: Any) = response as Unit
}
