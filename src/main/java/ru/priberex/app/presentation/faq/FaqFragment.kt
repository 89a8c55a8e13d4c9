/*
 * Lists FAQ entries from FaqViewModel in a RecyclerView. The inflated layout also receives the
 * view model as its binding variable. observeData pushes viewModel.faqs into the adapter through
 * FaqSetDataFunction. When the adapter reports a position through onPositionChanged, the fragment
 * scrolls the list to that position.
 */
package ru.priberex.app.presentation.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.priberex.app.R
import app.faq.ui.*
import app.ui.binding.FragmentFaqBinding
import ru.priberex.app.presentation.base.BaseFragment

class FaqFragment : BaseFragment() {

    override val viewModel: FaqViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentFaqBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_faq,
            container,
            false
        )

        // The binding gets the view model before the root is returned, so layout expressions can
        // read it on first bind.
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavVisible(true)

        val adapter = FaqAdapter()
        val recView: RecyclerView = requireView().requireViewById(R.id.faq_rec_view_rv)
        // The lambda captures recView, so each reported index scrolls this list. For example, an
        // index of 3 brings row 3 into view.
        adapter.onPositionChanged = { recView.scrollToPosition(it) }
        recView.adapter = adapter
        recView.layoutManager = LinearLayoutManager(recView.context)
        observeData(viewModel.faqs, FaqSetDataFunction(adapter))
    }
}
