/*
 * Shows one transaction as a header row followed by groups of goods, and each group lists its
 * dishes. Only the position decides the view type: position 0 gets the header layout and every
 * later row gets the goods layout. onBindViewHolder then binds an OperationItem or a DishGroup.
 * Dish names are added as plain TextViews built in code, not through a nested adapter.
 */
package app.ui.transactiondetails

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.model.DishGroup
import app.account.model.OperationItem
import app.presentation.paging.Paginated
import app.ui.binding.ItemGoodBinding
import app.ui.binding.ItemTransactHeaderBinding
import app.ui.spannable.SpannableHelper
import ru.priberex.app.Application
import ru.priberex.app.R

class TransactionDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any other view type, including the header's 0, falls through to the header layout in
     * onCreateViewHolder.
     */
    val goodsViewType = 1

    var items: List<Paginated> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == goodsViewType) {
            val binding = DataBindingUtil.inflate<ItemGoodBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_good,
                parent,
                false
            )
            GoodsHolder(binding, parent.context)
        } else {
            val binding = DataBindingUtil.inflate<ItemTransactHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_transact_header,
                parent,
                false
            )
            TransactionHeaderHolder(binding)
        }
    }

    // The first row is the transaction header, every other row is a goods group.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else goodsViewType
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoodsHolder) {
            // If this row isn't a DishGroup, null is bound and the container ends up empty.
            val dishGroup = items[position] as? DishGroup
            holder.binding.viewModel = dishGroup
            // Holders are recycled, so the old dish rows must be cleared first. Otherwise they
            // would pile up under the new group's rows.
            holder.binding.container.removeAllViews()
            // Each dish gets one TextView: a group with three dishes yields three full-width rows
            // in the container.
            dishGroup?.dishes?.forEach { dish ->
                val textView = TextView(holder.context)
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it twice.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Application.context.resources.getDimension(R.dimen.auth_sub_headline_text_size)
                )
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textView.setTextColor(textView.context.resources.getColor(R.color.blue545, null))
                textView.text = dish.fullName
                holder.binding.container.addView(textView)
            }
        } else if (holder is TransactionHeaderHolder) {
            val operationItem = items[position] as? OperationItem ?: return
            holder.binding.viewModel = operationItem
            // The visibility of the goods-list label follows the operation's checked flag.
            SpannableHelper.setVisible(holder.binding.tranDetailsGoodsListTv, operationItem.checked)
        }
    }

    inner class GoodsHolder(val binding: ItemGoodBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)

    inner class TransactionHeaderHolder(val binding: ItemTransactHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
