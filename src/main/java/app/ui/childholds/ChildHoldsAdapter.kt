/*
 * Shows a child's holds as a list with a title header on top and one row per hold below it. Only
 * the position decides the view type, so onCreateViewHolder inflates the header or the hold layout
 * and onBindViewHolder passes that row's model to its binding. Callers replace items from outside
 * and must notify the adapter afterwards.
 */
package app.ui.childholds

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.model.OrderItem
import app.account.model.TitleItem
import app.presentation.paging.Paginated
import app.ui.binding.ItemChildHoldBinding
import app.ui.binding.ItemChildHoldsHeaderBinding
import ru.priberex.app.R

class ChildHoldsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for hold rows. The header uses 0, so this value must stay different from 0.
     */
    val holdViewType = 1

    /**
     * Should hold a TitleItem at position 0 and OrderItem rows after it. A row of any other type
     * is left unbound.
     */
    var items: List<Paginated> = emptyList()

    override fun getItemCount() = items.size

    // The first row is the header, every other row is a hold.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else holdViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ItemChildHoldsHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_child_holds_header,
                parent,
                false
            )
            return ChildHoldsHeaderHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemChildHoldBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_child_hold,
                parent,
                false
            )
            return ChildHoldHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChildHoldHolder) {
            // If this row isn't an OrderItem, binding returns early, so a recycled holder keeps
            // its previous model.
            val orderItem = items[position] as? OrderItem ?: return
            holder.binding.viewModel = orderItem
        } else if (holder is ChildHoldsHeaderHolder) {
            val titleItem = items[position] as? TitleItem ?: return
            holder.binding.viewModel = titleItem
        }
    }

    inner class ChildHoldHolder(val binding: ItemChildHoldBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ChildHoldsHeaderHolder(val binding: ItemChildHoldsHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
