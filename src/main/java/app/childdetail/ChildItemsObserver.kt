/*
 * Copies each new item list into the adapter and sends range notifications rather than a full
 * refresh.
 */
package app.childdetail

import androidx.lifecycle.Observer
import app.presentation.paging.Paginated

class ChildItemsObserver(private val adapter: ChildDetailAdapter) : Observer<List<Paginated>> {
    override fun onChanged(t: List<Paginated>) {
        // Read before clear, because itemCount follows items.size.
        val oldSize = adapter.itemCount
        val delta = t.size - oldSize
        adapter.items.clear()
        adapter.items.addAll(t)
        // With 5 old items and 8 new, rows 0–4 change and 3 are inserted at 5. With 5 old and 3
        // new, rows 0–2 change and 2 are removed from 3.
        adapter.notifyItemRangeChanged(0, minOf(oldSize, t.size))
        if (delta >= 0) adapter.notifyItemRangeInserted(oldSize, delta)
        else adapter.notifyItemRangeRemoved(t.size, -delta)
    }
}
