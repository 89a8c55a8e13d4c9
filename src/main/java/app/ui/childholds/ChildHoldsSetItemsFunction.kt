/*
 * Replaces the adapter's rows and redraws them all. It can be passed as a (List<Paginated>) ->
 * Unit callback.
 */
package app.ui.childholds

import app.presentation.paging.Paginated

class ChildHoldsSetItemsFunction(
    val adapter: ChildHoldsAdapter
) : Function1<List<Paginated>, Unit> {

    override fun invoke(items: List<Paginated>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
