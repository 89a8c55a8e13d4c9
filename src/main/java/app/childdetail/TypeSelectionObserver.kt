/*
 * Shows the selected transaction type's name as the filter header's title, then redraws that row.
 */
package app.childdetail

import androidx.lifecycle.Observer
import app.account.model.TitledItem
import ru.priberex.app.presentation.child.childdetail.ChildDetailFragment

class TypeSelectionObserver(private val fragment: ChildDetailFragment, private val adapter: ChildDetailAdapter)
    : Observer<Int?> {

    override fun onChanged(selected: Int?) {
        // With no types loaded, the title is the all string. Otherwise a null selection is looked
        // up as type id 0, and first throws if no type has that id.
        val title = fragment.viewModel
                .let { viewModel ->
                    if (viewModel.transactionTypes.isEmpty()) viewModel.getStringById(ru.priberex.app.R.string.all)
                    else viewModel.transactionTypes.first { it.typeId == (selected ?: 0) }.typeName
                }

        if (adapter.items.isNotEmpty()) {
            (adapter.items[1] as? TitledItem)?.title = title
            adapter.notifyItemChanged(1)
        }
    }
}
