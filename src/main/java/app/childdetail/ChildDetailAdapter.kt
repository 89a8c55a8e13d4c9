/*
 * Shows a child's account screen as a single list. Position 0 is the account summary, position 1
 * is the filter header, and every later position is a transaction row. The view type comes from
 * the position alone, so items must hold an AccountItem first, a TitledItem second and
 * TransactionItems after that. onBindViewHolder casts each element to the type its position
 * implies. Clicks leave the adapter through reassignable lambdas and the callbacks object, and the
 * lambdas default to NoopAction instances that do nothing.
 */
package app.childdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.priberex.app.Application
import ru.priberex.app.R
import app.ui.binding.ItemChildDatailInfoBinding
import app.ui.binding.ItemChildDetailFilterBinding
import app.ui.binding.TransactionItemBindingBase
import app.presentation.paging.Paginated
import app.account.model.TitledItem
import app.account.model.AccountItem
import app.account.model.ScreenActions
import app.account.model.TransactionItem

class ChildDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are view type numbers. The summary row uses 0 directly, so these values must stay
     * different from 0.
     */
    private val viewTypeFilter = 1
    private val viewTypeTransaction = 2

    /**
     * Bound into the summary row as its stats info and used by TransactionClickListener. When it
     * is null, transaction clicks do nothing.
     */
    var callbacks: ScreenActions? = null

    /**
     * ChildItemsObserver refills this list, while PeriodObserver and TypeSelectionObserver edit
     * the element at index 1 in place.
     */
    var items = mutableListOf<Paginated>()

    /**
     * The listeners read these properties when a click happens, not when the row is bound.
     * Assigning a new action later therefore also affects rows that are already bound.
     */
    var onFilterClick: () -> Unit = NoopAction.FILTER_CLICK
    var onTypeClick: () -> Unit = NoopAction.TYPE_CLICK
    var onUntieChildClick: () -> Unit = NoopAction.UNTIE_CLICK
    var onIdentificationClick: () -> Unit = NoopAction.IDENTIFICATION_CLICK

    /**
     * Each holder keeps its adapter so that the separate listener classes can reach the adapter's
     * current actions and callbacks.
     */
    class DetailHolder(
            val adapter: ChildDetailAdapter,
            val binding: ItemChildDatailInfoBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class FilterHolder(
            val adapter: ChildDetailAdapter,
            val binding: ItemChildDetailFilterBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TransactionHolder(
            val adapter: ChildDetailAdapter,
            val binding: TransactionItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the layout for the type returned by getItemViewType. Any type other than 0 or
     * viewTypeFilter gets the transaction layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> DetailHolder(this, DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_child_datail_info, parent, false))
        viewTypeFilter -> FilterHolder(this, DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_child_detail_filter, parent, false))
        else -> TransactionHolder(this, DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_transaction, parent, false))
    }

    /**
     * The type depends only on position. For example, position 0 gives 0, position 1 gives
     * viewTypeFilter, and position 5 gives viewTypeTransaction.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        1 -> viewTypeFilter
        else -> viewTypeTransaction
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each branch casts items[position] with a plain as. An element of the wrong type at that
     * position throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> (holder as? DetailHolder)?.let {
                val info = items[position] as AccountItem
                it.binding.billInfo = info
                it.binding.statsInfo = it.adapter.callbacks

                // Computed once, then used both for the status text and as an argument to
                // IdentifyClickListener.
                val identificationTextId = if (info.identificationStatus.identified) R.string.identificate else R.string.not_identificate

                // A school id of 0 means the child is not attached to a school
                it.binding.totalTv.let {
                    it.text = if (info.placeId == 0) it.context.getString(R.string.not_school) else info.placeName
                    // The same placeId test that chose the text above also picks the text color.
                    it.setTextColor(it.context.getColor(if (info.placeId == 0) R.color.red224 else R.color.blue346))
                }

                it.binding.billStatusTv.let { statusView ->
                    statusView.text = statusView.context.getString(identificationTextId)
                    // Holders are reused, so both branches set the drawable and the listener.
                    // Otherwise an identified row could keep the warning icon and click action
                    // from an earlier bind.
                    if (!info.identificationStatus.identified) {
                        statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warring, 0)
                        statusView.setOnClickListener(IdentifyClickListener(it, identificationTextId, info))
                    } else {
                        statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        statusView.setOnClickListener(null)
                    }
                }

                // A new listener is attached on every bind, and the untie action is looked up on
                // the adapter only when clicked.
                it.binding.errorTv.setOnClickListener(UntieClickListener(it))

                // balanceColor is a color resource id, resolved through the application context.
                it.binding.balanceTv.setTextColor(Application.context.getColor(info.balanceColor))

            }
            viewTypeFilter -> (holder as? FilterHolder)?.let {
                // The TitledItem at index 1 supplies the header text, and the period and type
                // observers change its subtitle and title.
                it.binding.viewModel = items[position] as TitledItem
                with(it.binding.titleView) { setOnClickListener { onFilterClick() } }
                with(it.binding.subtitleView) { setOnClickListener { onTypeClick() } }
            }
            viewTypeTransaction -> (holder as? TransactionHolder)?.let {
                val item = items[position] as TransactionItem
                it.binding.setTransaction(item)
                // iconId is used as a drawable resource id.
                it.binding.iconView.setImageDrawable(Application.context.getDrawable(item.iconId))
                // A fresh listener per bind ties the click to this row's item id.
                it.binding.container.setOnClickListener(TransactionClickListener(it, item))
            }
        }
    }

    /**
     * Forwards the click to whatever onIdentificationClick currently holds on the adapter.
     */
    class IdentifyClickListener(val holder: DetailHolder, val identificationTextId: Int, private val info: AccountItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.adapter.onIdentificationClick()
        }
    }

    class UntieClickListener(val holder: DetailHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.adapter.onUntieChildClick()
        }
    }

}

/**
 * A callable that does nothing. Its four companion instances are ChildDetailAdapter's default
 * click actions.
 */
class NoopAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val FILTER_CLICK = NoopAction()
        val IDENTIFICATION_CLICK = NoopAction()
        val TYPE_CLICK = NoopAction()
        val UNTIE_CLICK = NoopAction()
    }
}
