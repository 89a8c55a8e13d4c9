/*
 * Passes each emitted list into the adapter and redraws all rows. The emitted value must be a
 * List<Paginated>.
 */
package app.ui.transactiondetails

import androidx.lifecycle.Observer
import app.presentation.paging.Paginated

class TransactionDetailsObserver<T>(val adapter: TransactionDetailsAdapter) : Observer<T> {

    override fun onChanged(t: T) {
        // Unchecked cast: a non-list value throws ClassCastException here, and the element types
        // are never checked.
        val items = t as List<Paginated>
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
