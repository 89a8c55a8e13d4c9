package app.childdetail

import androidx.lifecycle.Observer
import ru.priberex.app.presentation.child.ChildFilterItem

class TypeSelectionObserver(private val fragment: ChildDetailFragment, private val adapter: ChildDetailAdapter)
    : Observer<Int> {

    override fun onChanged(selected: Int?) {
        val title = fragment.viewModel2
                .let { viewModel ->
                    if (viewModel.types.isEmpty()) viewModel.getStringById(ru.priberex.app.R.string.all)
                    else viewModel.types[selected ?: 0].typeName
                }

        if (adapter.items.isNotEmpty()) {
            (adapter.items[1] as? ChildFilterItem)?.title = title
            adapter.notifyItemChanged(1)
        }
    }
}
