/*
 * Builds the user settings screen. The view is inflated through data binding with the view model
 * attached, and each edit field gets a text listener that validates input on every change and
 * writes either an empty string or a localized message into the matching error LiveData. Those
 * error LiveData and the saving state are observed back into the fragment for the lifetime of its
 * view. The exit button goes through a confirmation dialog whose buttons forward to the view
 * model.
 */
package ru.priberex.app.presentation.auth.usersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.spannable.SpannableHelper
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.R
import app.ui.binding.UserSettingsBindingBase
import ru.priberex.app.presentation.base.BaseFragment
import ru.priberex.app.text.checkValidEmail
import ru.priberex.app.text.checkValidName
import ru.priberex.app.text.checkValidPassword
import ru.priberex.app.text.checkValidSurname
import app.presentation.auth.usersettings.*

class UserSettingsFragment : BaseFragment() {

    // Scoped to this fragment and also fulfils the abstract viewModel that BaseFragment registers
    // on resume and unregisters on pause.
    override val viewModel: UserSettingsViewModel by viewModels()

    companion object {
        // Shows nothing when the fragment is detached, because context is then null; both buttons
        // wrap the fragment's view model, so the user's choice is handled there.
        private fun showExitConfirmDialog(fragment: UserSettingsFragment) {
            fragment.context?.let { context ->
                val alertBuilder = AlertDialog.Builder(context)
                alertBuilder.setMessage(fragment.getString(R.string.exitConfirm))
                alertBuilder.setPositiveButton(fragment.getString(R.string.yes_exit),
                    DialogClickAdapter(OkExitDialogClickReference(fragment.viewModel)))
                alertBuilder.setNegativeButton(fragment.getString(R.string.cancel),
                    DialogClickAdapter(CancelExitDialogClickReference(fragment.viewModel)))
                alertBuilder.create()
                alertBuilder.show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val userSettingsBinding = DataBindingUtil.inflate<UserSettingsBindingBase>(inflater, R.layout.fragment_user_settings, container, false)
        userSettingsBinding.lifecycleOwner = this
        userSettingsBinding.exitButton.setOnClickListener { showExitConfirmDialog(this) }
        userSettingsBinding.viewModel = viewModel
        return userSettingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: the base class sets pendingData, calls onInit and hooks the close event
        // before any listener here writes to the view model.
        super.onViewCreated(view, savedInstanceState)
        val firstNameEditText = requireView().findViewById<TextInputEditText>(R.id.user_settings_first_name_et)
        val lastNameEditText = requireView().findViewById<TextInputEditText>(R.id.user_settings_last_name_et)
        val emailEditText = requireView().findViewById<TextInputEditText>(R.id.user_settings_email_et)
        val passwordEditText = requireView().findViewById<TextInputEditText>(R.id.user_settings_password_et)
        val confirmedPasswordEditText = requireView().findViewById<TextInputEditText>(R.id.user_settings_password_confirm_et)

        // An empty string marks the field valid and any other value is the message to show; all
        // five fields follow this convention.
        SpannableHelper.setTextChangeListener(firstNameEditText) { value ->
            viewModel.firstNameError.value = if (value.checkValidName()) "" else viewModel.getStringById(R.string.error_wrong_name)
        }

        SpannableHelper.setTextChangeListener(lastNameEditText) { value ->
            viewModel.lastNameError.value = if (value.checkValidSurname()) "" else viewModel.getStringById(R.string.error_wrong_surname)
        }

        SpannableHelper.setTextChangeListener(emailEditText) { value ->
            viewModel.emailError.value = if (value.checkValidEmail()) "" else viewModel.getStringById(R.string.error_wrong_email)
        }

        SpannableHelper.setTextChangeListener(passwordEditText) { value ->
            viewModel.passwordError.value = if(value.checkValidPassword()) "" else viewModel.getStringById(R.string.error_wrong_password)
            // Re-checks the stored confirmation whenever the password changes, so the confirmation
            // error follows edits to either field.
            viewModel.validateConfirmPassword(viewModel.confirmPassword)
        }

        SpannableHelper.setTextChangeListener(confirmedPasswordEditText) { value ->
            viewModel.validateConfirmPassword(value)
        }

        // Each error stream gets its own consumer with a distinct integer; using
        // viewLifecycleOwner drops these observers when the view is destroyed.
        viewModel.firstNameError.observe(viewLifecycleOwner, UserSettingsErrorConsumer(0, this))
        viewModel.lastNameError.observe(viewLifecycleOwner, UserSettingsErrorConsumer(1, this))
        viewModel.emailError.observe(viewLifecycleOwner, UserSettingsErrorConsumer(2, this))
        viewModel.passwordError.observe(viewLifecycleOwner, UserSettingsErrorConsumer(3, this))
        viewModel.confirmPasswordError.observe(viewLifecycleOwner, UserSettingsErrorConsumer(4, this))
        viewModel.savingState.observe(viewLifecycleOwner, PasswordFieldsObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
