/*
 * Screen for adding a child account, bound to an AccountViewModel. Typing in the account or code
 * word field clears that field's error. Account errors and status messages go to
 * AddChildErrorConsumer instances told apart by the numbers 0 and 1, and the authorization state
 * drives ExitVisibilityObserver. Tapping the error label opens an exit confirmation whose buttons
 * hand the view model to OkExitClickRef or CancelExitClickRef.
 */
package ru.priberex.app.presentation.child.childadd

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.priberex.app.R
import app.ui.binding.AbstractAddChildBinding
import ru.priberex.app.presentation.base.BaseFragment
import app.ui.settings.account.*
import app.ui.settings.account.AccountViewModel

class AddChildFragment : BaseFragment() {
    override val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<AbstractAddChildBinding>(inflater,R.layout.fragment_add_child, container, false)
        binding.lifecycleOwner = this
        // A tap on the error label does not retry anything; it opens the exit confirmation.
        binding.errorLabel.setOnClickListener {
            showExitDialog(this)
        }
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view exists here because onViewCreated runs after onCreateView returned it, so
        // requireView does not throw.
        val accountField = requireView().requireViewById<TextInputEditText>(R.id.add_child_account_et)

        accountField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Any edit, even deleting all text, clears the error under the account field; the
            // layout is looked up again on each change.
            override fun afterTextChanged(s: Editable) {
                val layoutView = requireView().requireViewById<TextInputLayout>(R.id.add_child_account_layout)
                layoutView.error=""
            }

        })

        val codeWordField = requireView().requireViewById<TextInputEditText>(R.id.add_child_code_word_et)

        codeWordField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val layoutView = requireView().requireViewById<TextInputLayout>(R.id.add_child_code_word_layout)
                layoutView.error=""
            }

        })

        // Using viewLifecycleOwner stops these observers when the view is destroyed, and they are
        // not added twice when the view is recreated.
        viewModel.accountError.observe(viewLifecycleOwner,AddChildErrorConsumer(0,this))

        viewModel.statusMessage.observe(viewLifecycleOwner,AddChildErrorConsumer(1,this))

        viewModel.isAuthorized.observe(viewLifecycleOwner, ExitVisibilityObserver(this))
    }

    companion object {
        /**
         * Builds the confirmation from the fragment's strings, so the fragment must be attached
         * when this is called.
         */
        @JvmStatic fun showExitDialog(frag: AddChildFragment) {

            val builder = AlertDialog.Builder(frag.context)
            builder.setMessage(frag.getString(R.string.exitConfirm))

            builder.setPositiveButton(frag.getString(R.string.yes_exit),
                DialogClickAdapter(OkExitClickRef(frag.viewModel)))
            builder.setNegativeButton(frag.getString(R.string.cancel),
                DialogClickAdapter(CancelExitClickRef(frag.viewModel)))
            // Create the AlertDialog
            builder.create()

            builder.show()

        }
    }



}
