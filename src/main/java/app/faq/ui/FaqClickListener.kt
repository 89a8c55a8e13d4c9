/*
 * Handles a tap on a FAQ title. It flips the item's expanded flag, collapses the previously
 * expanded row if that is a different row, animates the arrow to match, and rebinds the tapped
 * row.
 */
package app.faq.ui

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import ru.priberex.app.R

class FaqClickListener(
    private val view: View,
    val holder: FaqAdapter.FaqViewHolder,
    val item: FaqItem
): View.OnClickListener {
    override fun onClick(v: View) {
        item.expanded = !item.expanded
        val adapter = holder.adapter
        // Clears and redraws the recorded row unless it is the row that was tapped.
        if (
            adapter.expandedPosition != RecyclerView.NO_POSITION
             && adapter.expandedPosition != holder.adapterPosition
        ) {
            adapter.items[adapter.expandedPosition].expanded = false
            adapter.notifyItemChanged(adapter.expandedPosition)
        }
        view.requireViewById<ImageButton>(R.id.item_faq_arrow_ib)
            .animate().apply {
                duration = holder.adapter.animationDuration
                rotation(if (item.expanded) 180f else 0f)
            }
        holder.adapter.notifyItemChanged(holder.adapterPosition)
        // Only an expansion updates the recorded position and fires onPositionChanged.
        if (item.expanded) {
            holder.adapter.expandedPosition = holder.adapterPosition
            holder.adapter.onPositionChanged(holder.adapterPosition)
        }
    }
}
