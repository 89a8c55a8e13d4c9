/*
 * Fetches one page of an account's transactions and turns each into a TransactionItem row: a
 * signed amount text with the ruble postfix, a fallback description and a drawable chosen from the
 * type_icon code. The optional tag is handed to ApiRequest; ChildDetailViewModel passes one to
 * mark its first-load request.
 */
package app.network.request

import app.account.model.TransactionItem
import app.account.model.ItemsWrapper
import app.net.loader.ApiRequest
import ru.priberex.app.text.addRublePostfix
import ru.priberex.app.Application
import ru.priberex.app.R
import ru.priberex.app.data.model.net.child.TransactionListRequest
import ru.priberex.app.data.model.net.child.TransactionListResponse
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Handler of request of transaction list.
 */
class TransactionListCall(tag: String = "") : ApiRequest<Any, Any, ItemsWrapper>(tag) {
    override fun createCall(request: Any) = with(request as TransactionListRequest) {
        // The request's accountId and filter body are passed unchanged; in the shown callers the
        // body carries the date, type and page.
        RetrofitRepository.getRetrofitRepository().getTransactionList(
            accountId = accountId, body = body
        )
    }

    override fun parseResponse(response: Any) = with(response as TransactionListResponse) {
        // One item per transaction, in server order. Sign "-" and amount 150.0 give "-150.0"
        // before the ruble postfix.
        val items = transactions.map {
            // Each row keeps the raw sign and type_icon next to the built amount text and iconId.
            TransactionItem(
                id = it.id,
                date = it.date,
                amount = it.sign + it.amount.toString().addRublePostfix(),
                showAmount = it.amount != 0.toFloat(),
                description = it.description ?: Application.context.getString(R.string.transaction),
                descriptionFlag = it.details,
                sign = it.sign,
                typeIcon = it.type_icon,
                iconId = when (it.type_icon) {
                    // Codes 1–6 and 8 have their own icons. Code 7 and any other value fall to the
                    // unnamed icon.
                    1 -> R.drawable.ic_transaction_type_go_in
                    // Example: type_icon 5 gets the replenish icon, while 0 or 9 get the unnamed
                    // one.
                    2 -> R.drawable.ic_transaction_type_go_out
                    3 -> R.drawable.ic_transaction_type_buy_poor
                    4 -> R.drawable.ic_transaction_type_buy_sweet
                    5 -> R.drawable.ic_transaction_type_replanish
                    6 -> R.drawable.ic_transaction_type_cancel
                    8 -> R.drawable.ic_transaction_type_sms
                    else -> R.drawable.ic_transaction_type_unname
                }
            )
        }
        // The list is hidden only for an amount of exactly zero. A null description falls back to
        // the string resource.
        ItemsWrapper(items)
    }
}
