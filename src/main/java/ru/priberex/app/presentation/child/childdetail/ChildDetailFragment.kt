/*
 * Shows a child's detail screen as one RecyclerView. Its adapter gets the view model's screen
 * actions and four click callbacks, which open dialogs for the date filter, the transaction type
 * filter, unlinking the child and the identification status. Scrolling to the end asks for more
 * items, and the items, filter date and filter type id are observed to refresh the adapter. Each
 * dialog is built in a companion function that reads state from the fragment's view model and
 * routes button presses through handler objects holding that view model.
 */
package ru.priberex.app.presentation.child.childdetail

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.priberex.app.R
import app.ui.binding.FragmentChildDetailBinding
import ru.priberex.app.presentation.base.BaseFragment
import app.presentation.paging.EndlessScrollListener
import app.childdetail.*
import app.childdetail.ChildDetailViewModel

class ChildDetailFragment : BaseFragment() {

    override val viewModel: ChildDetailViewModel by viewModels()

    /**
     * Set by openTypeDialog to the row of the type that is selected when the dialog opens. Reading
     * it before that throws, and if no type is selected the old value stays.
     */
    lateinit var selectedTypeView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentChildDetailBinding>(inflater,R.layout.fragment_child_detail, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lambda passes the fragment to a companion function, which needs it for strings, the
        // layout inflater and the view model.
        val adapter = ChildDetailAdapter().also {
            it.callbacks = viewModel.screenActions
            it.notifyDataSetChanged()
            it.onFilterClick = { openCalendarDialog(this) }
            it.onTypeClick = { openTypeDialog(this) }
            it.onUntieChildClick = { openUntieDialog(this) }
            it.onIdentificationClick = { openStatusDialog(this) }
        }

        val layoutManager = LinearLayoutManager(context)

        requireView().requireViewById<RecyclerView>(R.id.detail_rv).adapter = adapter

        requireView().requireViewById<RecyclerView>(R.id.detail_rv).layoutManager = layoutManager

        requireView().requireViewById<RecyclerView>(R.id.detail_rv).addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            // The next page is asked for once the last transaction is fully shown and no page is
            // loading; rows 0 and 1 are the header and the filter.
            override fun onScroll(lastVisibleItem: Int, totalItemCount: Int, scrollState: Int) {
                // With 12 rows, a load starts only when lastVisibleItem is 11. With 2 rows or
                // fewer, only the header and the filter, no load starts.
                if (!viewModel.isLoadingItems && totalItemCount > 2 && lastVisibleItem == totalItemCount - 1)
                    viewModel.loadMoreItems()
            }
        })

        viewModel.items.observe(viewLifecycleOwner, ChildItemsObserver(adapter))

        viewModel.filterDate.observe(viewLifecycleOwner, PeriodObserver(this, adapter))

        viewModel.filterTypeId.observe(viewLifecycleOwner, TypeSelectionObserver(this,adapter))

    }

    companion object {

        @JvmStatic private fun openCalendarDialog( frag: ChildDetailFragment) {
            // A detached fragment has no activity to host the dialog, so nothing opens.
            var activity = frag.activity ?: return

            // The picker starts on the date in the view model's calendar; Calendar.MONTH is
            // zero-based, as DatePickerDialog expects.
            val dialog = DatePickerDialog(activity,
                DateSetListener(FilterDateSelectHandler(frag.viewModel)),
                frag.viewModel.calendar.get(Calendar.YEAR),
                frag.viewModel.calendar.get(Calendar.MONTH),
                frag.viewModel.calendar.get(Calendar.DAY_OF_MONTH))

            // The neutral button adds a choice besides picking a date, handing the press to
            // AllDateSelectHandler.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                dialog.context.getString(R.string.all),
                DialogClickListener(AllDateSelectHandler(frag.viewModel)))
            dialog.setCancelable(false)
            dialog.show()
        }

        @JvmStatic private fun openTypeDialog(frag: ChildDetailFragment) {
            // One row is inflated per transaction type. Its radio state comes from the type's
            // selected flag, and a generated id keeps the rows distinct inside the container.
            val dialogView: View = frag.layoutInflater.inflate(R.layout.dialog_transaction_type, null)

            val itemsContainer= dialogView.requireViewById<LinearLayout>(R.id.item_container_ll)

            frag.viewModel.transactionTypes.forEach {
                val view = frag.layoutInflater.inflate(R.layout.item_transaction_type, null)
                view.requireViewById<RadioButton>(R.id.select_rb).isChecked = it.selected
                view.requireViewById<TextView>(R.id.type_name_tv).text = it.typeName
                view.id = View.generateViewId()
                if (it.selected) {
                    frag.selectedTypeView = view
                }

                view.setOnClickListener(
                    RadioSelectListener(
                        it,
                        frag,
                        itemsContainer
                    )
                )

                itemsContainer.addView(view)
            }

            // The rows are built before this check, so a detached fragment returns with
            // selectedTypeView possibly updated but no dialog shown.
            val activity = frag.activity ?: return

            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(activity)
            // OK goes to OkTypesClickHandler and cancel to CancelDialogClickHandler; with
            // cancelable off, back or outside taps do not close the dialog.
            builder.setPositiveButton(frag.getString(R.string.ok),
                DialogClickListener(OkTypesClickHandler(frag.viewModel)))
            builder.setNegativeButton(frag.getString(R.string.cancel),
                DialogClickListener(CancelDialogClickHandler(frag.viewModel)))

            builder.setTitle(frag.getString(R.string.operation_list))
            builder.setView(dialogView)
            builder.setCancelable(false)
            // Create the AlertDialog
            builder.create()

            builder.show()

        }

        /**
         * Asks for confirmation before unlinking the child; only OK reaches OkUntieClickHandler,
         * and cancel goes to DismissDialogClickHandler.
         */
        @JvmStatic private fun openUntieDialog(frag: ChildDetailFragment) {

            var activity = frag.activity ?: return

            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(activity)
            builder.setPositiveButton(frag.getString(R.string.ok),
                DialogClickListener(OkUntieClickHandler(frag.viewModel)))
            builder.setNegativeButton(frag.getString(R.string.cancel),
                DialogClickListener(DismissDialogClickHandler(frag.viewModel)))

            builder.setTitle(frag.getString(R.string.are_you_sure))
            builder.setMessage(frag.getString(R.string.untie_message))
            builder.setCancelable(false)
            // Create the AlertDialog
            builder.create()

            builder.show()

        }

        /**
         * Shows the identification status message with a single button. It cannot be cancelled, so
         * pressing that button, handled by OkDialogClickHandler, is the only way to close it.
         */
        @JvmStatic private fun openStatusDialog(frag: ChildDetailFragment) {

            var activity = frag.activity ?: return

            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(frag.getString(R.string.status_message))

            builder.setPositiveButton(frag.getString(R.string.ok_clear),
                DialogClickListener(OkDialogClickHandler(frag.viewModel)))

            builder.setCancelable(false)
            // Create the AlertDialog
            builder.create()

            builder.show()



        }
    }

}
