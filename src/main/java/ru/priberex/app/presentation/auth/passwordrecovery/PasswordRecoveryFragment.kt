/*
 * Builds the password recovery screen. onCreateView inflates the data-bound layout and gives it
 * the fragment-scoped view model. onViewCreated then attaches a validation object holding that
 * view model to each of the phone, email, password and confirmation fields. It also observes five
 * error LiveData streams, each through a consumer built with a fixed index and this fragment.
 */
package ru.priberex.app.presentation.auth.passwordrecovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.passwordrecovery.*
import app.ui.spannable.SpannableHelper
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.R
import app.ui.binding.FragmentPasswordRecoveryBinding
import ru.priberex.app.presentation.base.BaseFragment

class PasswordRecoveryFragment : BaseFragment() {

    /**
     * Created lazily on first access and kept across configuration changes, so the binding, the
     * validators and the observers all share this one instance.
     */
    override val viewModel: PasswordRecoveryViewModel by viewModels()

    /*
     *  Инфлейт вью и привязка gui
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentPasswordRecoveryBinding>(inflater, R.layout.fragment_password_recovery, container, false)

        // Without a lifecycle owner the binding does not observe LiveData, so layout expressions
        // would not refresh when view model values change.
        binding.lifecycleOwner = this

        binding.setViewModel(viewModel)

        return binding.root
    }

    /*
     *  всякое такое..
     *  Установки менеджеров, листнеров или наблюдателей и таких вещей.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        //валидация номера телефона, email и пароля
        var editText = v.requireViewById<TextInputEditText>(R.id.pass_recovery_phone_number_et)
        // Only the phone field gets this formatting, and it is set before that field's validation
        // listener is attached.
        SpannableHelper.setPhoneFormat(editText)
        //цепляем валидацию
        SpannableHelper.setTextChangeListener(editText,
            action = PhoneNumberRecoveryValidation(viewModel))

        editText = v.requireViewById(R.id.pass_recovery_email_et)
        SpannableHelper.setTextChangeListener(editText,
            action = EmailRecoveryValidation(viewModel))

        editText = v.requireViewById(R.id.pass_recovery_password_et)
        SpannableHelper.setTextChangeListener(editText,
            action = PasswordRecoveryValidation(viewModel))

        editText = v.requireViewById(R.id.pass_recovery_confirm_password_et)
        SpannableHelper.setTextChangeListener(editText,
            action = ConfirmPasswordRecoveryValidation(viewModel))

        // Indices 0 to 4 follow the order of these calls. Index 2 goes to guIdError, which has no
        // input field wired in this method.
        viewModel.phoneError.observe(viewLifecycleOwner,
            PasswordRecoveryErrorConsumer(0, this)
        )
        viewModel.emailError.observe(viewLifecycleOwner,
            PasswordRecoveryErrorConsumer(1, this)
        )
        viewModel.guIdError.observe(viewLifecycleOwner,
            PasswordRecoveryErrorConsumer(2, this)
        )
        viewModel.passwordError.observe(viewLifecycleOwner,
            PasswordRecoveryErrorConsumer(3, this)
        )
        viewModel.confirmPasswordError.observe(viewLifecycleOwner,
            PasswordRecoveryErrorConsumer(4, this)
        )
       }


    /**
     * Only delegates to the base class. The observers need no manual removal because
     * viewLifecycleOwner ends them with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
