/*
 * Shows a header row followed by tariff rows in a RecyclerView, fed by an items list and an
 * onTariffClick handler set from outside. Position 0 always uses the header layout and every other
 * position uses the tariff layout, so the list must start with a TariffsHeaderItem, as
 * TariffsViewModel publishes it. A row whose item does not match its holder's type is left
 * unbound. Clicking a tariff's status text passes that item to onTariffClick.
 */
package app.sms.tariffs

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.presentation.paging.Paginated
import app.ui.binding.ItemTariffBinding
import app.ui.binding.TitleBaseBinding
import ru.priberex.app.R

class TariffsAdapter : RecyclerView.Adapter<ViewHolder>() {
    private val itemTypeTariff = 1

    /**
     * Defaults to a no-op, so clicks do nothing until a handler is assigned.
     */
    var onTariffClick: (tariff: SmsTariffItem) -> Unit = {}
    /**
     * A newly assigned list is drawn only after notifyDataSetChanged is called.
     */
    var items: List<Paginated> = emptyList()

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else itemTypeTariff
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val binding: TitleBaseBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                        R.layout.item_tariffs_header,
                        parent,
                        false
                )
                HeaderViewHolder(binding)
            }
            else -> {
                val binding: ItemTariffBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_tariff,
                        parent,
                        false
                )
                TariffViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val title = items[position]
                .let<Paginated, TariffsHeaderItem?>{ it as? TariffsHeaderItem } ?: return
            holder.binding.title = title.title
            // LinkMovementMethod lets the clickable span in the title receive taps; without it the
            // span's action never fires.
            holder.binding.titleView.movementMethod = LinkMovementMethod.getInstance()
            return
        }
        if (holder !is TariffViewHolder) { return }

        val tariff =
                items[position].let<Paginated, SmsTariffItem?>{ it as? SmsTariffItem } ?: return

        holder.binding.setViewModel(tariff)

        val statusTextView = holder.binding.valueView
        // Green only when an active tariff is attached and its suspended is 0. A missing tariff
        // falls back to 1, so suspended 1 or no active tariff gives gray.
        val color = statusTextView.context
                .getColor(
                        if ((tariff.activeTariff?.suspended ?: 1) == 0) { R.color.green757 }
                        else { R.color.gray883 }
                )
        statusTextView.setTextColor(color)
        statusTextView.compoundDrawableTintList = ColorStateList.valueOf(color)

        // Only the status text is clickable, not the whole row. A new listener is set on each
        // bind, so it always holds the item now shown in that row.
        statusTextView.setOnClickListener(TariffClickListener(holder, tariff))
    }

    /**
     * Inner class, so it reads the adapter's current onTariffClick at click time rather than the
     * value at bind time.
     */
    inner class TariffClickListener(
            private val holder: TariffViewHolder,
            private val tariff: SmsTariffItem
    ): View.OnClickListener {
        override fun onClick(view: View) {
            onTariffClick(tariff)
        }
    }

    inner class HeaderViewHolder(
            val binding: TitleBaseBinding
    ) : ViewHolder(binding.root)

    inner class TariffViewHolder(
            val binding: ItemTariffBinding
    ) : ViewHolder(binding.root)
}
