/*
 * Replaces the adapter's FAQ items and redraws every row.
 */
package app.faq.ui

class FaqSetDataFunction(private val adapter: FaqAdapter): (List<FaqItem>) -> Unit {
    override fun invoke(p1: List<FaqItem>) {
        adapter.items = p1
        adapter.notifyDataSetChanged()
    }
}
