/*
 * Fetches the list of transaction types: createCall starts a request that takes no parameters, and
 * parseResponse turns the raw TransactionTypeResponse into a TransactionTypeList. The tag given to
 * the constructor goes straight to ApiRequest.
 */
package app.network.request

import app.account.model.TransactionType
import app.account.model.TransactionTypeList
import app.net.loader.ApiRequest
import ru.priberex.app.data.model.net.child.TransactionTypeResponse
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Handler for request of transaction types.
 */
class TransactionTypeCall(tag: String) : ApiRequest<Any, Any, TransactionTypeList>(tag) {
    /**
     * This request takes no parameters, so the request must be Unit or the cast throws.
     */
    override fun createCall(request: Any) = with(request as Unit) {
        RetrofitRepository.getRetrofitRepository().getTransactionTypes()
    }

    /**
     * Any other response type makes the cast throw ClassCastException, and an empty transact_types
     * gives an empty TransactionTypeList.
     */
    override fun parseResponse(response: Any) = with(response as TransactionTypeResponse) {
        // Only type_id and type_name are kept for each entry, in server order.
        TransactionTypeList(transact_types.map { TransactionType(it.type_id, it.type_name) })
    }
}
