/*
 * Shows a list of documents in a RecyclerView and, when an item is tapped, loads that item's PDF
 * through a PdfCall. The data flows from viewModel.documents through observeData and
 * SetItemsFunction into the adapter. The view model's loading flag allows only one PDF load to
 * start until that flag is cleared. Every onResume also calls SpannableHelper.cancelDelayed.
 */
package ru.priberex.app.presentation.docs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.spannable.SpannableHelper
import ru.priberex.app.R
import app.documents.PdfCall
import app.documents.ui.*
import app.ui.binding.FragmentDocumentsBinding
import ru.priberex.app.presentation.base.BaseFragment

class DocumentsFragment : BaseFragment() {

    override val viewModel: DocumentsViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        SpannableHelper.cancelDelayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentDocumentsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_documents,
            container,
            false
        )

        // Reading the lazy property creates the view model together with the view
        val viewModel = viewModel

        binding.setLifecycleOwner(this)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the bottom navigation on this screen.
        setBottomNavVisible(true)

        val adapter = DocumentAdapter()
        adapter.onItemClick = { url, fileName ->
            if (!viewModel.loading) {
                // The flag is set before the load starts, so a tap that arrives during the call is
                // already dropped.
                viewModel.loading = true
                // Each accepted tap creates a new PdfCall named after the tapped item's file.
                val call = PdfCall(fileName)
                call.load(url, PdfLoadedFunction(viewModel))
            }
        }
        val docsList: RecyclerView = requireView().requireViewById(R.id.docs_rec_view)
        docsList.adapter = adapter
        // A LinearLayoutManager with default settings lays the items out in one vertical scrolling
        // column.
        docsList.layoutManager = LinearLayoutManager(docsList.context)
        observeData(viewModel.documents, SetItemsFunction(adapter))
    }
}
