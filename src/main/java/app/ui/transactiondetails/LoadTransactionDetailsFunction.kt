/*
 * Loads the details of one child account's transaction and writes the response items into the view
 * model's details LiveData.
 */
package app.ui.transactiondetails

import app.account.model.ChildAccountRequest
import app.network.request.TransactionDetailsCall
import ru.priberex.app.data.model.net.child.TransactionDetailsRequest

class LoadTransactionDetailsFunction(
    val viewModel: TransactionDetailsViewModel
) : Function1<ChildAccountRequest, Unit> {

    override fun invoke(account: ChildAccountRequest) {
        val request = TransactionDetailsRequest(account.accountId, account.childId)
        // The value is assigned directly, so this callback has to run on the main thread.
        TransactionDetailsCall().load(request) { response ->
            viewModel.details.value = response.items
        }
    }
}
