/*
 * Declares the abstract binding for the login screen. The constructor forwards the component, root
 * and field count to ViewDataBinding and keeps the title, subtitle, submit button and both text
 * inputs. The view model arrives later through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.auth.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base class for the login form. Of the views passed in, only five are kept. The scroll view, both
 * input layouts, the register text and the logo are not stored.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    /**
     * Public and non-final, so it is null until a model is assigned.
     */
    public LoginViewModel mViewModel;

    public final TextView titleView;

    public final TextView subtitleView;

    public final Button submitButton;

    public final TextInputEditText phoneInput;

    public final TextInputEditText passwordInput;

    /**
     * Views arrive by position. phoneInput takes phoneNumberEditText, which comes after
     * passwordEditText in this list.
     */
    public FragmentLoginBinding(Object component, View root, int lastLocalField, ScrollView authBodySv, TextView titleView, TextView subtitleView, Button submitButton, TextInputEditText passwordEditText, TextInputLayout authPasswordLayout, TextInputEditText phoneNumberEditText, TextInputLayout authPhoneNumberLayout, TextView authRegisterTv, ImageView logo) {
        // lastLocalField is passed on as ViewDataBinding's local field count: the number of
        // observable fields a subclass can register.
        super(component, root, lastLocalField);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.submitButton = submitButton;
        this.phoneInput = phoneNumberEditText;
        this.passwordInput = passwordEditText;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

}
