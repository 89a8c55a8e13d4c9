/*
 * Fetches one transaction's details and flattens them into a single display list: an OperationItem
 * header built from the response's top fields, then one DishGroup per detail entry carrying its
 * dishes as DishItems.
 */
package app.network.request

import app.account.model.DishGroup
import app.account.model.DishItem
import app.account.model.ItemListWrapper
import app.account.model.OperationItem
import app.net.loader.ApiRequest
import ru.priberex.app.data.model.net.child.TransactionDetailsRequest
import ru.priberex.app.data.model.net.child.TransactionDetailsResponse
import ru.priberex.app.data.net.RetrofitRepository
import java.util.Locale

/**
 * Handler for request to get transactions details.
 */
class TransactionDetailsCall : ApiRequest<Any, Any, ItemListWrapper>() {
    override fun createCall(request: Any) = with(request as TransactionDetailsRequest) {
        // transactionId is converted with toString before sending; accountId goes as it is.
        RetrofitRepository.getRetrofitRepository().getTransactionDetails(
            accountId = accountId, transactionId = transactionId.toString()
        )
    }

    /**
     * Example: amount 7.0 gives sum "7.00", and a response with two detail entries yields three
     * items, header first.
     */
    override fun parseResponse(response: Any) = with(response as TransactionDetailsResponse) {
        // Locale.ENGLISH keeps a dot separator with two decimals, e.g. 12.5 becomes "12.50".
        // hasDetails is false for both null and empty details.
        val header = OperationItem(
            title = title,
            account = account,
            dateTime = "$date $time",
            operationCode = number.toString(),
            sum = "%.02f".format(Locale.ENGLISH, amount),
            device = code_term,
            name = first_name,
            checked = details?.isNotEmpty() == true
        )
        // Groups are numbered from 1, e.g. the second is "2. Soup (3x45.00р)". Null dishes become
        // an empty list; null details leave only the header.
        val details = details?.mapIndexed { index, details ->
            DishGroup(
                type = details.type,
                fullName = (index + 1).toString() + ". " + details.name +
                        " (${details.count}x${"%.02f".format(Locale.ENGLISH, details.price)}р)",
                dishes = if (details.dishes != null) details.dishes.map { d ->
                    DishItem(type = d.type, fullName = "- " + d.name)
                } else emptyList()
            )
        } ?: emptyList()
        // The header is always the first item.
        ItemListWrapper(listOf(header) + details)
    }
}
