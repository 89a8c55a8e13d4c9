package ru.priberex.app.presentation.auth.login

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
import app.ui.auth.login.LoginViewModel
import app.ui.auth.login.RegisterClickRef
import app.ui.auth.login.ValidatePasswordRef
import app.ui.auth.login.ValidatePhoneRef
import app.ui.spannable.SpannableHelper
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.R
import app.ui.binding.FragmentLoginBinding
import ru.priberex.app.presentation.base.BaseFragment

class LoginFragment : BaseFragment() {

    /**
     * viewModels() scopes this to the fragment, so the same instance outlives configuration
     * changes and serves both the binding and the observers below.
     */
    override val viewModel: LoginViewModel by viewModels()

    /*
     *  Инфлейт вью и привязка gui
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding =
            DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, container, false)

        binding.setViewModel(viewModel)

        // Without a lifecycle owner the binding would not react to LiveData changes in the view
        // model.
        binding.lifecycleOwner = this

        return binding.root
    }

    /*
     *  всякое такое..
     *  Установки менеджеров, листнеров или наблюдателей и таких вещей.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // The views are looked up through the fragment's view, so they are read only
        // from here on, after onCreateView has returned.
        val registerView = v.requireViewById<TextView>(R.id.auth_register_tv)
        val registerActionText = SpannableString(viewModel.getStringById(R.string.do_not_have_acc_register))
        val tag = viewModel.getStringById(R.string.do_not_have_acc_register_action_word)
        // Подчеркивание
        SpannableHelper.setSpan(registerActionText, tag, UnderlineSpan())
        // Кликабельная часть текста
        SpannableHelper.setSpan(registerActionText, tag, RegisterClickRef(viewModel))
        // Цвет текста
        SpannableHelper.setSpan(registerActionText, tag, viewModel.getColorById(R.color.blue346))
        // итого:
        registerView.setText(registerActionText, TextView.BufferType.SPANNABLE)
        // Чтобы ссылка реагировала на клик
        registerView.movementMethod = LinkMovementMethod.getInstance()

        //валидация номера телефона и пароля
        var editText = v.requireViewById<TextInputEditText>(R.id.auth_phone_number_et)
        // Of the two login inputs only the phone field gets this one-argument call, made before
        // its validation is attached.
        SpannableHelper.setPhoneFormat(editText)
        //цепляем валидацию
        SpannableHelper.setTextChangeListener(editText,
            action = ValidatePhoneRef(this.viewModel))

        editText = v.requireViewById(R.id.auth_password_et)
        //цепляем валидацию
        SpannableHelper.setTextChangeListener(editText,
            action = ValidatePasswordRef(this.viewModel))

        // Наблюдаем за ошибками ввода
        // Tied to viewLifecycleOwner, so these observers go away with the view and a recreated
        // view does not stack duplicates. Index 0 is the phone error, 1 the password error.
        viewModel.phoneError.observe(
            viewLifecycleOwner,
            LoginErrorConsumer(0, this)
        )
        viewModel.passwordError.observe(
            viewLifecycleOwner,
            LoginErrorConsumer(1, this)
        )
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
