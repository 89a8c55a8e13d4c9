/*
 * Loads a child's holds by account id and turns each one, in response order, into an OrderItem
 * made of display strings.
 */
package app.network.request

import app.account.model.OrderItem
import app.net.loader.ApiRequest
import retrofit2.Call
import ru.priberex.app.Application
import ru.priberex.app.R
import ru.priberex.app.data.model.net.child.ChildHoldResponse
import ru.priberex.app.data.model.net.child.ChildHoldsRequest
import ru.priberex.app.data.net.RetrofitRepository
import ru.priberex.app.text.addRublePostfix
import java.util.Locale

class ChildHoldsCall(
    tag: String
) : ApiRequest<ChildHoldsRequest, List<ChildHoldResponse>, List<OrderItem>>(tag) {

    override fun createCall(request: ChildHoldsRequest): Call<List<ChildHoldResponse>> {
        return RetrofitRepository.getRetrofitRepository().getChildHolds(request.accountId)
    }

    override fun parseResponse(response: List<ChildHoldResponse>): List<OrderItem> {
        return response.map {
            // orderAndDate always holds the order-number text and gains the date text only when
            // to_date is not null. The amount is formatted with two decimals in Locale.ENGLISH, so
            // 12.5 becomes 12.50 before the ruble postfix, and any comma is then turned into a
            // dot. Each space in date_create becomes a line break.
            OrderItem(
                orderAndDate = "${
                    Application.context.getString(
                        R.string.order_number,
                        it.order
                    )
                }${
                if (it.to_date != null)
                    Application.context.getString(
                        R.string.order_date,
                        it.to_date
                    ) else ""
                }",
                description = it.description ?: "",
                sum = String.format(Locale.ENGLISH, "%.02f", it.amount.toFloat())
                    .addRublePostfix().replace(',', '.'),
                dateCreate = it.date_create.replace(" ", "\n")
            )
        }

    }
}
