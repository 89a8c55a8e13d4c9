/*
 * Shows the email notification settings screen by inflating a data-bound layout tied to a
 * NotificationSettingsViewModel scoped to this fragment. onCreateView builds the binding and
 * returns its root. onViewCreated then looks up views in that root, so it depends on onCreateView
 * having run first. It attaches a ValidatingTextWatcher to the address field and passes the view
 * model's errorEmail, with a SetErrorFunction built on the surrounding input layout, to
 * observeData.
 */
package ru.priberex.app.presentation.service.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.R
import app.ui.binding.FragmentEmailNotificationBinding
import app.ui.notification.NotificationSettingsViewModel
import app.ui.notification.SetErrorFunction
import ru.priberex.app.presentation.base.BaseFragment
import ru.priberex.app.text.ValidatingTextWatcher
import ru.priberex.app.text.checkValidEmail

class EmailNotificationFragment : BaseFragment() {


    /**
     * viewModels() creates the instance lazily on first access, scoped to this fragment, so it
     * survives configuration changes.
     */
    override val viewModel: NotificationSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentEmailNotificationBinding>(
            inflater,
            R.layout.fragment_email_notification,
            container,
            false
        ).apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = this@EmailNotificationFragment
            viewModel = this@EmailNotificationFragment.viewModel
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireViewById throws instead of returning null when the id is missing from the
        // inflated layout.
        val emailAddress = view.requireViewById<TextInputEditText>(R.id.email_address_et)
        // The watcher receives the field itself, the check as a String extension reference and the
        // localized error text.
        emailAddress.addTextChangedListener(
            ValidatingTextWatcher(
                emailAddress,
                String::checkValidEmail,
                getString(R.string.error_wrong_email)
            ))

        observeData(
            viewModel.errorEmail,
            SetErrorFunction(view.requireViewById(R.id.email_address_layout))
        )
    }


}
