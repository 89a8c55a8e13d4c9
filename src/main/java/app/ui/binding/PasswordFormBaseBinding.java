package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.registration.RegistrationViewModel;

public abstract class PasswordFormBaseBinding extends ViewDataBinding {
    public final TextInputEditText codeWordInput;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText newPasswordInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final Button submitButton;
    public RegistrationViewModel viewModel;

    /**
     * Fields come from parameters with other names. phoneInput is filled from amountInput,
     * codeWordInput from codeInput and passwordInput from nameInput. emailInput is filled from
     * actionsInput and newPasswordInput from passwordInput2.
     */
    public PasswordFormBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo, TextInputEditText amountInput, TextInputLayout amountInputLayout, TextInputEditText nameInput, TextInputLayout nameInputLayout, TextView titleLabel, TextInputEditText confirmPasswordInput2, TextInputLayout confirmPasswordInputLayout, TextInputEditText passwordInput2, TextInputLayout passwordInputLayout, TextInputEditText codeInput, TextInputLayout codeInputLayout, TextInputEditText actionsInput, TextInputLayout actionsInputLayout, TextView requestCodeHint, Button submitButton2) {
        super(bindingComponent, root, localFieldCount);
        this.phoneInput = amountInput;
        this.codeWordInput = codeInput;
        this.passwordInput = nameInput;
        this.confirmPasswordInput = confirmPasswordInput2;
        this.newPasswordInput = passwordInput2;
        this.emailInput = actionsInput;
        this.submitButton = submitButton2;
    }

    public abstract void setViewModel(RegistrationViewModel registrationViewModel);
}
