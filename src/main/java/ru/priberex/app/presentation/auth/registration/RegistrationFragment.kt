/*
 * Builds the registration screen. The data-bound layout receives the fragment-scoped view model.
 * onViewCreated then styles the policy sentence so its action word is underlined, coloured and
 * clickable. It attaches a validation object to each of the six input fields and observes six
 * matching error streams. Every click handler and validator holds the same view model: field edits
 * go into it, and error LiveData values come back to consumers indexed 0 to 5 in field order.
 */
package ru.priberex.app.presentation.auth.registration

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.registration.*
import app.ui.spannable.SpannableHelper
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.R
import app.ui.binding.FragmentRegistrationBinding
import ru.priberex.app.presentation.base.BaseFragment

class RegistrationFragment : BaseFragment() {

    /**
     * Created lazily on first access and retained across configuration changes, so the binding,
     * the policy click handler and all validators share this instance.
     */
    override val viewModel: RegistrationViewModel by viewModels()

    /*
     *  Инфлейт вью и привязка gui
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding =
            DataBindingUtil.inflate<FragmentRegistrationBinding>(inflater, R.layout.fragment_registration, container, false)

        // Lets the binding observe LiveData used in layout expressions. Without an owner those
        // bindings would not update.
        binding.lifecycleOwner = this

        binding.setViewModel(viewModel)

        return binding.root
    }

    /*
     *  Всякое такое..
     *  Установки менеджеров, листнеров или наблюдателей и таких вещей.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // The views are looked up through the fragment's view, so they are read here, after
        // onCreateView has returned.
        val policyView = v.requireViewById<TextView>(R.id.registration_policy_tv)
        // Both strings are read through the view model rather than through the fragment's own
        // resources.
        val policyText = SpannableString(viewModel.getStringById(R.string.policy))
        // The same tag string is passed to all three setSpan calls below, so the underline, click
        // handler and colour all target the same action word.
        val tag = viewModel.getStringById(R.string.policy_action_word)
        // Подчеркивание
        SpannableHelper.setSpan(policyText, tag, UnderlineSpan())
        // Кликабельная часть текста
        SpannableHelper.setSpan(policyText, tag,
            PolicyClickHandler(viewModel))
        // Цвет текста
        SpannableHelper.setSpan(policyText, tag,
            viewModel.getColorById(R.color.blue346))
        // итого:
        policyView.setText(policyText, TextView.BufferType.SPANNABLE)
        // Чтобы ссылка реагировала на клик
        policyView.movementMethod = LinkMovementMethod.getInstance()

        // requireViewById throws if the id is absent from the inflated layout instead of returning
        // null.
        var editText = v.requireViewById<TextInputEditText>(R.id.registration_first_name_et)
        SpannableHelper.setTextChangeListener(editText,
            action = RegistrationNameValidation(this.viewModel))

        editText = v.requireViewById(R.id.registration_last_name_et)
        SpannableHelper.setTextChangeListener(editText,
            action = RegistrationSurnameValidation(this.viewModel))

        editText = v.requireViewById(R.id.registration_email_et)
        SpannableHelper.setTextChangeListener(editText,
            action = RegistrationEmailValidation(this.viewModel))

        editText = v.requireViewById(R.id.registration_phone_number_et)
        // The phone field is the only one given this format, and it is applied before its
        // validation listener.
        SpannableHelper.setPhoneFormat(editText)
        //цепляем валидацию
        SpannableHelper.setTextChangeListener(editText,
            action = RegistrationPhoneValidation(this.viewModel))

        editText = v.requireViewById(R.id.registration_password_et)
        SpannableHelper.setTextChangeListener(editText,
            action = RegistrationPasswordValidation(this.viewModel))

        editText = v.requireViewById(R.id.registration_password_confirm_et)
        SpannableHelper.setTextChangeListener(editText,
            action = RegistrationConfirmPasswordValidation(this.viewModel))

        // Index 0 is the first name. The rest follow field order: last name 1, email 2, phone 3,
        // password 4 and confirmation 5.
        viewModel.firstNameError.observe(
            viewLifecycleOwner,
            RegistrationErrorConsumer(0, this)
        )
        viewModel.lastNameError.observe(
            viewLifecycleOwner,
            RegistrationErrorConsumer(1, this)
        )
        viewModel.emailError.observe(
            viewLifecycleOwner,
            RegistrationErrorConsumer(2, this)
        )
        viewModel.phoneError.observe(
            viewLifecycleOwner,
            RegistrationErrorConsumer(3, this)
        )
        viewModel.passwordError.observe(
            viewLifecycleOwner,
            RegistrationErrorConsumer(4, this)
        )
        viewModel.confirmPasswordError.observe(
            viewLifecycleOwner,
            RegistrationErrorConsumer(5, this)
        )
    }

    /**
     * Only calls the base class. Nothing created in onViewCreated is released by hand here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
