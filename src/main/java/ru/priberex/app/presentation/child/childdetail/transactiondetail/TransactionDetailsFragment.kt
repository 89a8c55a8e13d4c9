/*
 * Shows the details of one transaction, with its goods in a list. onCreateView inflates the
 * data-binding layout and binds the view model. onViewCreated then attaches a
 * TransactionDetailsAdapter to the goods RecyclerView and passes the ChildAccountRequest type,
 * false and a LoadTransactionDetailsFunction built on the view model to consumeData. Each new
 * value of the view model's details is handed to that adapter through a
 * TransactionDetailsObserver.
 */
package ru.priberex.app.presentation.child.childdetail.transactiondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.priberex.app.R
import app.ui.binding.FragmentTransactionDetailsBinding
import ru.priberex.app.presentation.base.BaseFragment
import app.account.model.ChildAccountRequest
import app.ui.transactiondetails.*

class TransactionDetailsFragment : BaseFragment() {
    override val viewModel: TransactionDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentTransactionDetailsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transaction_details,
            container,
            false
        )
        // Data binding only follows LiveData values used in the layout when a lifecycle owner is
        // set, so without this line bound fields would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TransactionDetailsAdapter()
        // requireViewById throws if the layout has no view with this id, instead of returning
        // null.
        view.requireViewById<RecyclerView>(R.id.tran_details_goods_rec_iew).adapter = adapter
        view.requireViewById<RecyclerView>(R.id.tran_details_goods_rec_iew).layoutManager =
            LinearLayoutManager(context)

        viewModel.consumeData(ChildAccountRequest::class.java, false, LoadTransactionDetailsFunction(viewModel))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // later values do not reach the adapter of an old view.
        viewModel.details.observe(
            viewLifecycleOwner,
            TransactionDetailsObserver(adapter)
        )

    }
}
