/*
 * Shows a list of Document rows bound through data binding. A tap on any row goes through
 * DocumentClickListener to the onItemClick callback, with that row's url and title.
 */
package app.documents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDocumentBinding
import ru.priberex.app.R

class DocumentAdapter() : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {
    /**
     * Replacing this list needs a notify call afterwards, as SetItemsFunction does.
     */
    var items = listOf<Document>()
    /**
     * Default callback that does nothing, so a tap before a real callback is set has no effect.
     */
    object DefaultItemClickListener: (String, String)->Unit {
        override fun invoke(p1: String, p2: String) {

        }
    }
    var onItemClick: (String, String) -> Unit = DefaultItemClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentViewHolder {
        val binding = DataBindingUtil.inflate<ItemDocumentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_document,
            parent,
            false
        )
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setViewModel(item)
        // A new listener is made on each bind, so a recycled holder always clicks through to the
        // item it now shows.
        holder.binding.root.setOnClickListener(DocumentClickListener(holder, item))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class DocumentViewHolder(val binding: ItemDocumentBinding): RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@DocumentAdapter
    }
}
