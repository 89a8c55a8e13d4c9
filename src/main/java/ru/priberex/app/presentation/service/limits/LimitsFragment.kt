/*
 * Shows the spending limit screen by binding a LimitsViewModel to its layout. In onViewCreated it
 * passes three view model streams to observeData: the dialog request, the current limit and the
 * reset result. Each is paired with a handler that holds this fragment. showLimitDialog is the
 * static entry point for the edit dialog. It pre-fills the current sum and gives the Ready button
 * a LimitSumClickListener. That listener holds the dialog layout, the fragment and the sum from
 * before editing.
 */
package ru.priberex.app.presentation.service.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.R
import app.ui.binding.FragmentLimitsBinding
import ru.priberex.app.presentation.base.BaseFragment

class LimitsFragment : BaseFragment() {

    override val viewModel: LimitsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLimitsBinding>(
            inflater,
            R.layout.fragment_limits,
            container,
            false
        ).apply {
            lifecycleOwner = this@LimitsFragment
            viewModel = this@LimitsFragment.viewModel
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // apply makes the view model the receiver, so the bare stream names resolve on it, while
        // handlers get the fragment through the labelled this.
        viewModel.apply {
            observeData(limitDialogRequest, SetLimitDialogHandler(this@LimitsFragment))
            observeData(limitLiveData, LimitStatusTextUpdater(this@LimitsFragment))
            observeData(resetSuccess, ResetLimitPrompt(this@LimitsFragment))
        }
    }

    companion object {
        @JvmStatic
        fun showLimitDialog(fragment: LimitsFragment, sum: String) {
            // A detached fragment has a null context, and then no dialog is shown at all.
            fragment.context?.let { context ->
                val builder = AlertDialog.Builder(context)
                val dialogLayout =
                    fragment.layoutInflater.inflate(R.layout.dialog_set_limit, null)
                val limitEditText =
                    dialogLayout.findViewById<TextInputEditText>(R.id.dialog_limit_sum_et)
                // The check compares strings, so "0" clears the field but "0.00" or "00" would be
                // shown as given. A sum such as "1500" is set unchanged.
                limitEditText?.setText(if (sum == 0.toString()) {
                    ""
                } else {
                    sum
                })//если 0, то не подставлять значение и отображать placeholder
                builder.setPositiveButton(
                    fragment.getString(R.string.ready),
                    LimitSumClickListener(dialogLayout, fragment, sum)
                )
                // With a null listener the Cancel button only dismisses the dialog.
                builder.setNegativeButton(fragment.getString(R.string.cancel), null)
                // Back press or an outside tap also closes the dialog, with no listener called.
                builder.setCancelable(true)
                builder.setView(dialogLayout)
                builder.create()
                builder.show()
            }
        }
    }
}
