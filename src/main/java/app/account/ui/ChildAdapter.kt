/*
 * Shows AccountItem rows in a RecyclerView through the item_child data-binding layout.
 * ChildListObserver replaces items and asks for a full refresh. onBindViewHolder then binds each
 * row, sets the identification label and icon, colors the balance and attaches listeners to three
 * action buttons. The four callback properties start as no-op lambdas, and callers can replace
 * them because they are var.
 */
package app.account.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.account.model.AccountItem
import app.ui.binding.ItemChildBinding
import ru.priberex.app.Application
import ru.priberex.app.R

class ChildAdapter : RecyclerView.Adapter<ChildAdapter.ViewHolder>() {

    /**
     * Replaced as a whole rather than edited; whoever sets it must then call notifyDataSetChanged,
     * as ChildListObserver does.
     */
    var items = listOf<AccountItem>()
    /**
     * Defaults are no-op lambdas, so these properties are never null.
     */
    var onIdentificationClick: () -> Unit = {}
    var onReplenishClick: (name: String) -> Unit = {}
    var onDetail: (name: String) -> Unit = {}
    var onHoldsClick: (name: String) -> Unit = {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = items[position]
        holder.binding.setBillInfo(child)

        val titleId = if (child.identificationStatus.identified) R.string.identificate else R.string.not_identificate
        val t = holder.binding.identificationText
        t.text = t.context.getString(titleId)
        // Only unidentified accounts get the warning icon and a tap that triggers onIdentificationClick.
        if (!child.identificationStatus.identified) {
            t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warring, 0)
            val handler = IdentificationClickListener(this, titleId, child)
            t.setOnClickListener(handler)
        } else {
            // The reset is needed because holders are recycled: without it, a row reused from an
            // unidentified account would keep the warning icon and its click listener.
            t.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            t.setOnClickListener(null)
        }

        // Context.getColor takes a resource id, so balanceColor must hold a color resource id
        // rather than a raw ARGB value.
        holder.binding.accentText.setTextColor(Application.context.getColor(child.balanceColor))

        // Builds a new listener for each button, passing index 0, 1 or 2 together with this holder
        // and its row's item.
        val listenerFor = { i: Int -> InputClickListener(i, holder, child) }
        holder.binding.firstAction.setOnClickListener(listenerFor(0))
        holder.binding.secondAction.setOnClickListener(listenerFor(1))
        holder.binding.thirdAction.setOnClickListener(listenerFor(2))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val layoutId = R.layout.item_child
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        // The item_child layout must produce a ItemChildBinding binding, or this cast throws
        // ClassCastException.
        return ViewHolder(binding as ItemChildBinding)
    }

    override fun getItemCount() = items.size

    /**
     * Inner class, so each holder can reach its owning adapter through adapter.
     */
    inner class ViewHolder(val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root) { val adapter = this@ChildAdapter }
}
