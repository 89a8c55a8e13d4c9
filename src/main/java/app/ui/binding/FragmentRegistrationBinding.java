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
    public RegistrationViewModel viewModel;

    /**
     * Fields come from parameters with other names. emailInput is filled from amountInput,
     * firstNameInput from nameInput and passwordInput from codeInput. phoneNumberInput is filled
     * from actionsInput, lastNameInput from confirmPasswordInput2 and confirmPasswordInput from
     * passwordInput2.
     */
    public FragmentRegistrationBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo, TextInputEditText amountInput, TextInputLayout amountInputLayout, TextInputEditText nameInput, TextInputLayout nameInputLayout, TextView titleLabel, TextInputEditText confirmPasswordInput2, TextInputLayout confirmPasswordInputLayout, TextInputEditText passwordInput2, TextInputLayout passwordInputLayout, TextInputEditText codeInput, TextInputLayout codeInputLayout, TextInputEditText actionsInput, TextInputLayout actionsInputLayout, TextView requestCodeHint, Button submitButton2) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = amountInput;
        this.passwordInput = codeInput;
        this.firstNameInput = nameInput;
        this.lastNameInput = confirmPasswordInput2;
        this.confirmPasswordInput = passwordInput2;
        this.phoneNumberInput = actionsInput;
        this.submitButton = submitButton2;
    }

    public abstract void setViewModel(RegistrationViewModel registrationViewModel);
}
