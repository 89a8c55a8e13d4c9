/*
 * Shows the current date filter as the filter header's subtitle. When no date is set, it shows the
 * for_all_time text instead.
 */
package app.childdetail

import androidx.lifecycle.Observer
import ru.priberex.app.R
import app.account.model.TitledItem
import ru.priberex.app.presentation.child.childdetail.ChildDetailFragment

class PeriodObserver(private val fragment: ChildDetailFragment, private val adapter: ChildDetailAdapter) : Observer<String?> {
    override fun onChanged(t: String?) {
        // Turns a "year-month-day" filter into "dd.mm.yyyy"
        @Suppress("NAME_SHADOWING") val t = if (t != null) {
            var date = ""
            // The parts are reversed and single-character parts get a leading zero. "<year>-3-5"
            // becomes "05.03.<year>".
            t.split('-').reversed().let { parts ->
                parts.forEachIndexed { index, part ->
                    if (part.length < 2) date += "0"
                    date += part
                    if (index != parts.size - 1) date += "."
                }
            }
            date.takeIf { true } ?: fragment.getString(R.string.for_all_time)

        } else fragment.getString(R.string.for_all_time)

        // Only runs once items exist, and it relies on the header sitting at position 1. The as?
        // cast leaves any other element unchanged.
        if (adapter.items.isNotEmpty()) {
            (adapter.items[1] as? TitledItem)?.subtitle = t
            // Rebinds only the header row, not the whole list.
            adapter.notifyItemChanged(1)
        }
    }
}
