/*
 * Forwards a row tap to the owning adapter's onItemClick, passing url first, then title.
 */
package app.documents.ui

import android.view.View

class DocumentClickListener(
    val holder: DocumentAdapter.DocumentViewHolder,
    val item: Document
): View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onItemClick(item.url, item.title)
    }
}
