/*
 * Declares the abstract binding for the registration screen. A subclass passes sixteen views in a
 * fixed order, and the six inputs and the submit button are kept in public final fields.
 * setViewModel is left to the subclass, which fills viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.registration.RegistrationViewModel;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
    public final TextInputEditText firstNameInput;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneNumberInput;
    public final Button submitButton;
    /**
     * Public, non-final and null until set; no getter is declared here.
     */
    public RegistrationViewModel viewModel;

    /** The logo, the title, the policy text and the input layouts are not kept. */
    public FragmentRegistrationBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo, TextInputEditText emailField, TextInputLayout emailFieldLayout, TextInputEditText firstNameField, TextInputLayout firstNameFieldLayout, TextView titleLabel, TextInputEditText lastNameField, TextInputLayout lastNameFieldLayout, TextInputEditText confirmPasswordField, TextInputLayout confirmPasswordFieldLayout, TextInputEditText passwordField, TextInputLayout passwordFieldLayout, TextInputEditText phoneField, TextInputLayout phoneFieldLayout, TextView policyLinkText, Button submitButtonView) {
        super(bindingComponent, root, localFieldCount);
        // Arguments alternate each input with its layout, so position, not type, tells the six
        // TextInputEditText parameters apart; swapping two still compiles but stores the views
        // under other fields.
        this.emailInput = emailField;
        this.passwordInput = passwordField;
        this.firstNameInput = firstNameField;
        this.lastNameInput = lastNameField;
        this.confirmPasswordInput = confirmPasswordField;
        this.phoneNumberInput = phoneField;
        this.submitButton = submitButtonView;
    }

    /**
     * The base offers no other route to viewModel, so the subclass's implementation decides when
     * and how it is written.
     */
    public abstract void setViewModel(RegistrationViewModel registrationViewModel);
}
