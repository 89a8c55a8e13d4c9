/*
 * Binds fragment_online_tariff to OnlineTariffViewModel and keeps a phone field, a switch and a
 * list of checkbox rows in step with the view model's LiveData. Observers set up in onViewCreated
 * rebuild the rows whenever actions changes and recolor or lock them whenever enabled changes.
 * Phone edits go to validatePhone, and the switch goes to onSuspectClick. Row listeners write back
 * into the view model: they flip selected on an action or replace it in actions, which makes the
 * observer rebuild the list, and they set saveEnabled. The view lookups at the bottom search the
 * view tree on every access instead of caching views.
 */
package ru.priberex.app.presentation.service.smstariffs.onlinetariff

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.presentation.smstariffs.*
import app.ui.spannable.SpannableHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.priberex.app.R
import app.ui.binding.FragmentOnlineTariffBinding
import ru.priberex.app.presentation.base.BaseFragment
import app.sms.tariffs.SmsAction

class OnlineTariffFragment : BaseFragment() {
    /**
     * Scoped to this fragment and created on first access, so the data binding in onCreateView and
     * the observers share one instance.
     */
    override val viewModel: OnlineTariffViewModel by viewModels()

    /**
     * One shared instance, so onResume can remove the very watcher it added; any edit after it is
     * attached marks the form as changed through saveEnabled.
     */
    private val changesWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            viewModel.saveEnabled.value = true
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onResume() {
        super.onResume()
        // Runs only when hasTariff is exactly true; null counts as no tariff.
        if (viewModel.hasTariff.value == true) {
            // Only an existing tariff gets this watcher, once: a later resume takes it off before
            // adding it again. The safe call skips it if the view is gone by the time the delay
            // ends.
            SpannableHelper.runDelayed(500L) {
                online_tariff_phone_et?.removeTextChangedListener(changesWatcher)
                online_tariff_phone_et?.addTextChangedListener(changesWatcher)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOnlineTariffBinding>(
                inflater,
                R.layout.fragment_online_tariff, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val phoneEditText = view.requireViewById<TextInputEditText>(R.id.online_tariff_phone_et)
        // Each text change is passed to validatePhone; its result comes back through the
        // phoneError observer below.
        SpannableHelper.setTextChangeListener(phoneEditText) { viewModel.validatePhone(it) }

        SpannableHelper.setPhoneFormat(phoneEditText)

        // The method reference receives the switch and its new checked state.
        online_tariff_switch.setOnCheckedChangeListener(viewModel::onSuspectClick)

        viewModel.apply {
            observeData(actions) { renderActions(it) }
            // A null error clears the message shown on the layout.
            observeData(phoneError, online_tariff_phone_layout::setError)
            observeData(message, ShowEnableDialogAction(this@OnlineTariffFragment))
            observeData(saveChangesRequest, ShowSaveChangesDialogAction(this@OnlineTariffFragment))
            observeData(enabled) { applyActionColors(it) }
            observeData(saveEnabled, SaveButtonVisibilityAction(this, this@OnlineTariffFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Rebuilds every row from scratch: old rows are removed first, so repeated calls don't stack
     * rows, and a null list leaves the container empty.
     */
    fun renderActions(actions: List<SmsAction>?) {
        online_tariff_actions_ll.removeAllViews()
        actions?.forEach { action ->
            val view = layoutInflater.inflate(R.layout.item_tariff_action,
                    online_tariff_actions_ll, false) as ConstraintLayout

            view.item_tariff_action_text.text = action.name
            // The checked state is set before the listeners are attached, so filling in the row
            // does not fire them and mark the form as changed.
            view.item_tariff_action_checkbox.isChecked = action.selected

            view.item_tariff_action_checkbox.setOnCheckedChangeListener(
                    TariffCheckedListener(action, this))
            view.item_tariff_action_checkbox.setOnClickListener(
                    EnableClickListener(
                            action,
                            this))
            online_tariff_actions_ll.addView(view)
        }
        // New rows take the current enabled colors right away, since the enabled observer runs
        // only when that value changes.
        applyActionColors(viewModel.enabled.value)
    }

    fun applyActionColors(enabled: Boolean?) {
        // Returns early when the fragment has no context, since getColor needs one.
        val context = context ?: return
        // When enabled is true, labels and boxes turn gray; when it is false or null, labels are
        // black and boxes green. Rows can be clicked only when enabled is exactly false, so null
        // locks them too.
        val (labelColor, buttonColor) = if (enabled == true) {
            Pair(context.getColor(R.color.gray883),
                    context.getColor(R.color.gray883))
        } else {
            Pair(context.getColor(R.color.black568),
                    context.getColor(R.color.green707))
        }
        online_tariff_actions_title_tv.setTextColor(labelColor)
        online_tariff_actions_ll.children.forEach {
            it.item_tariff_action_checkbox?.buttonTintList = ColorStateList.valueOf(buttonColor)
            it.item_tariff_action_checkbox?.isClickable = enabled == false
            it.item_tariff_action_text?.setTextColor(labelColor)
        }
    }

    private class TariffCheckedListener(
            private val action: SmsAction,
            private val fragment: OnlineTariffFragment) : CompoundButton.OnCheckedChangeListener {
        /**
         * While enabled is exactly false, this writes the new state into the shared action object
         * in place; the list itself is not reassigned, so nothing is re-rendered here.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (fragment.viewModel.enabled.value == false) {
                action.selected = isChecked
                fragment.viewModel.saveEnabled.value = true
            }
        }
    }

    private class EnableClickListener(
            private val action: SmsAction,
            private val fragment: OnlineTariffFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clicks do nothing until the account id is set.
            if (fragment.viewModel.childAccountId.isNullOrEmpty()) return
            // Acts only when enabled and hasTariff are both exactly false. CompoundButton toggles
            // itself before it calls the click listener, so the box's isChecked is already the new
            // state.
            if (fragment.viewModel.enabled.value == false && (fragment.viewModel.hasTariff.value
                            == false)) {
                // Assigning a new list with a fresh copy of the action makes the actions observer
                // call renderActions, which rebuilds all rows. Example: with rows A, B, C and B
                // clicked on, the list becomes A, a copy of B built with checked true, C.
                fragment.viewModel.actions.value = fragment.viewModel.actions.value?.let {
                    val mutableActions = it.toMutableList()
                    mutableActions[mutableActions.indexOf(action)] = SmsAction(action.id, action.name,
                            "",
                            (v as? CheckBox)?.isChecked == true)
                    mutableActions
                }
                fragment.viewModel.saveEnabled.value = true
            }
        }
    }
}

// Lookups by id for the views of fragment_online_tariff and item_tariff_action.
private val OnlineTariffFragment.online_tariff_phone_et get() = view?.findViewById<TextInputEditText>(R.id.online_tariff_phone_et)
/**
 * Unlike online_tariff_phone_et, these lookups throw when the fragment has no view or the id is
 * missing, and each access searches the view tree again.
 */
private val OnlineTariffFragment.online_tariff_switch get() = requireView().requireViewById<Switch>(R.id.online_tariff_switch)
private val OnlineTariffFragment.online_tariff_phone_layout get() = requireView().requireViewById<TextInputLayout>(R.id.online_tariff_phone_layout)
private val OnlineTariffFragment.online_tariff_actions_ll get() = requireView().requireViewById<LinearLayout>(R.id.online_tariff_actions_ll)
private val OnlineTariffFragment.online_tariff_actions_title_tv get() = requireView().requireViewById<TextView>(R.id.online_tariff_actions_title_tv)
private val View.item_tariff_action_text get() = requireViewById<TextView>(R.id.item_tariff_action_text)
private val View.item_tariff_action_checkbox get() = requireViewById<CheckBox>(R.id.item_tariff_action_checkbox)
