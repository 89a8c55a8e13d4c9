/*
 * Replaces the adapter's whole item list and redraws every row, with no diffing.
 */
package app.sms.tariffs

import app.presentation.paging.Paginated

class ListUpdateHandler(private val adapter: TariffsAdapter) : (List<Paginated>) -> Unit {
    override fun invoke(list: List<Paginated>) {
        adapter.items = list
        adapter.notifyDataSetChanged()
    }
}
