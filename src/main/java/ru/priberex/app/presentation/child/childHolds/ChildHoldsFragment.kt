/*
 * Shows a child's holds as a vertical list. The layout is inflated through data binding with the
 * view model attached. The list then gets an adapter and a linear layout manager, and each update
 * of the view model's holds data goes to the adapter through ChildHoldsSetItemsFunction.
 */
package ru.priberex.app.presentation.child.childHolds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.priberex.app.R
import app.ui.binding.FragmentChildHoldsBinding
import app.ui.childholds.*
import ru.priberex.app.presentation.base.BaseFragment

class ChildHoldsFragment : BaseFragment() {

    override val viewModel: ChildHoldsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentChildHoldsBinding>(inflater,R.layout.fragment_child_holds, container, false)
        // Making the fragment the lifecycle owner lets LiveData expressions in the layout refresh
        // while it is alive.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ChildHoldsAdapter()

        val holdsList = requireView().requireViewById<RecyclerView>(R.id.child_holds_rec_view)

        holdsList.adapter = adapter
        holdsList.layoutManager = LinearLayoutManager(holdsList.context)
        // Observation starts only after the adapter is attached, because the set-items function
        // writes into this same adapter.
        observeData(viewModel.holds, ChildHoldsSetItemsFunction(adapter))
    }
}
