/*
 * Opens a transaction's details by passing its id to the adapter's callbacks. Nothing happens if
 * the callbacks or the action are null.
 */
package app.childdetail

import android.view.View
import app.account.model.TransactionItem

class TransactionClickListener(val holder: ChildDetailAdapter.TransactionHolder, private val item: TransactionItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.callbacks?.transactionDetailAction?.invoke(item.id)
    }
}
