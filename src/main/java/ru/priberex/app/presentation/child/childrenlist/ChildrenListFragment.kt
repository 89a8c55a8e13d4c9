/*
 * Lists the logged-in user's child accounts and sends taps on each row to events, a billing check
 * or a dialog. Every onResume reloads the list through ChildrenListCall, whose ChildListHandler
 * passes the result to the view model. The view model's items LiveData feeds the ChildAdapter
 * through a ChildListObserver. Each tap handler receives the tapped account id: detail and holds
 * taps become events on the view model's eventHandler, and a replenish tap starts a billing check.
 * The header shows the user's first and last name from AppPrefs.
 */
package ru.priberex.app.presentation.child.childrenlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.priberex.app.R
import app.ui.binding.FragmentChildrenListBinding
import app.account.ui.*
import app.account.ui.ChildListViewModel
import app.account.ui.ChildListHandler
import app.account.AccountIdHolder
import app.network.request.ChildrenListCall
import app.billing.BillingCheckCall
import ru.priberex.app.presentation.base.BaseFragment
import app.account.model.AccountDetailsRequest
import app.account.model.AccountIdRequest
import app.util.AppPrefs
import app.util.events.Events

class ChildrenListFragment : BaseFragment() {
    override val viewModel: ChildListViewModel by viewModels()

    override fun onResume() {
        // Reload the children list only for a logged-in user
        viewModel.let {
            if (AppPrefs.isLoggedIn()) {
                // This runs on every resume, so the list reloads whenever the screen comes back to
                // the foreground; the callback passes the result to the view model.
                ChildrenListCall().load(Unit, ChildListHandler(it))
            }
        }

        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentChildrenListBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_children_list, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavVisible(true)
        val adapter: ChildAdapter = ChildAdapter().apply {
            // A tap on an unidentified account's status shows the status dialog.
            onIdentificationClick = {
                openStatusDialog(this@ChildrenListFragment)
            }
            onReplenishClick = ReplenishClickHandler(viewModel)
            onDetail = DetailItemClickHandler(viewModel)
            onHoldsClick = HoldsClickHandler(viewModel)
        }
        view.requireViewById<RecyclerView>(R.id.child_list_rv).adapter = adapter
        view.requireViewById<RecyclerView>(R.id.child_list_rv).layoutManager =
            LinearLayoutManager(context)

        // The name is set once, when the view is created, so it is not refreshed on resume.
        view.requireViewById<TextView>(R.id.user_settings_tv).text =
            AppPrefs.getUserFirstName() + " " + AppPrefs.getUserLastName()

        viewModel.items.observe(
            viewLifecycleOwner,
            ChildListObserver(adapter)
        )
    }

    /**
     * Returns without showing anything if the fragment has no activity. Because the dialog cannot
     * be cancelled, only the OK button closes it, and that click goes to an OkDialogHandler built
     * on the view model.
     */
    private fun openStatusDialog(listFragment: ChildrenListFragment) {
        val activity = listFragment.activity ?: return
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(listFragment.getString(R.string.status_message))
        builder.setPositiveButton(
            listFragment.getString(R.string.ok_clear),
            DialogClickListener(OkDialogHandler(listFragment.viewModel))
        )
        builder.setCancelable(false)

        builder.create()
        builder.show()
    }

    /**
     * Sets onlyChild from the list loaded at the moment of the tap. For example, three items give
     * false and one item gives true. If no list has loaded yet, the size is null, null == 1 is
     * false, and onlyChild is false.
     */
    private class DetailItemClickHandler(
        private val viewModel: ChildListViewModel
    ) : (String) -> Unit {
        override fun invoke(accountId: String) {
            viewModel.eventHandler.handle(
                Events.childDetail.apply {
                    data =
                        AccountDetailsRequest(accountId, onlyChild = viewModel.items.value?.size == 1)
                })
        }
    }

    /**
     * A replenish tap first runs a billing check for the account. A successful check goes to
     * ChildNameCallback, which gets the view model and the same account id. A failed check goes to
     * BillingErrorHandler.
     */
    private class ReplenishClickHandler(
        private val viewModel: ChildListViewModel
    ) : (String) -> Unit {
        override fun invoke(accountId: String) {
            BillingCheckCall().loadWithCallbacks(
                AccountIdHolder(accountId),
                ChildNameCallback(
                    viewModel,
                    accountId
                ),
                BillingErrorHandler(viewModel)
            )
        }
    }

    /**
     * Sends the childHolds event with an AccountIdRequest for the tapped account.
     */
    private class HoldsClickHandler(
        private val viewModel: ChildListViewModel
    ) : (String) -> Unit {
        override fun invoke(accountId: String) {
            viewModel.eventHandler.handle(Events.childHolds.apply { data = AccountIdRequest(accountId = accountId) })
        }
    }
}
