/*
 * Pushes a new document list into the adapter and redraws every row.
 */
package app.documents.ui

class SetItemsFunction(private val adapter: DocumentAdapter): (List<Document>) -> Unit {
    override fun invoke(p1: List<Document>) {
        adapter.items = p1
        adapter.notifyDataSetChanged()
    }
}
