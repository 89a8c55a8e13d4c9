/*
 * Holds the transaction's rows. It starts empty, so observers first receive an empty list and show
 * nothing.
 */
package app.ui.transactiondetails

import androidx.lifecycle.MutableLiveData
import app.presentation.base.BaseViewModel
import app.presentation.paging.Paginated

class TransactionDetailsViewModel : BaseViewModel() {

    val details = MutableLiveData<List<Paginated>>(emptyList())
}
