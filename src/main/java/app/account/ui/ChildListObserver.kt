/*
 * Feeds LiveData account lists into ChildAdapter, treating null as an empty list and redrawing
 * every row on each change.
 */
package app.account.ui

import androidx.lifecycle.Observer
import app.account.model.AccountItem

class ChildListObserver(private val adapter: ChildAdapter) : Observer<List<AccountItem>?> {

    override fun onChanged(value: List<AccountItem>?) {
        adapter.items = value ?: emptyList()
        adapter.notifyDataSetChanged()
    }
}
