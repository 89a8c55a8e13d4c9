/*
 * Declares the abstract binding for password recovery. A subclass passes fifteen views, fourteen
 * of which land in public final fields. setViewModel is left to the subclass, and the public
 * mViewModel slot starts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.passwordrecovery.PasswordRecoveryViewModel;

/**
 * Binding base with five input fields, each paired with its TextInputLayout, plus a submit button
 * and a title label over a PasswordRecoveryViewModel.
 */
public abstract class FragmentPasswordRecoveryBinding extends ViewDataBinding {
    /**
     * submitButton takes the button argument and titleLabel the final textView argument; the other
     * fields keep their parameter names.
     */
    public final Button submitButton;
    public final TextInputEditText codeWordField;
    public final TextInputEditText confirmPasswordField;
    public final TextInputEditText emailField;
    public final TextInputEditText passwordField;
    public final TextInputEditText phoneField;
    public final TextInputLayout codeWordFieldLayout;
    public final TextInputLayout confirmPasswordFieldLayout;
    public final TextInputLayout emailFieldLayout;
    public final TextInputLayout passwordFieldLayout;
    public final TextInputLayout phoneFieldLayout;
    public final TextView titleLabel;
    /**
     * Not final and with no getter here; only a subclass's setViewModel can fill it.
     */
    public PasswordRecoveryViewModel mViewModel;

    /**
     * Arguments alternate edit text then its layout, in the order code word, confirm password,
     * e-mail, password, phone. The leading ImageView is not stored.
     */
    public FragmentPasswordRecoveryBinding(Object dataBindingComponent, View view, int observedFieldCount, ImageView imageView, Button button, TextInputEditText codeWordField, TextInputLayout codeWordFieldLayout, TextInputEditText confirmPasswordField, TextInputLayout confirmPasswordFieldLayout, TextInputEditText emailField, TextInputLayout emailFieldLayout, TextInputEditText passwordField, TextInputLayout passwordFieldLayout, TextInputEditText phoneField, TextInputLayout phoneFieldLayout, TextView textView) {
        // observedFieldCount is passed on as the number of observed-field slots the subclass can
        // register.
        super(dataBindingComponent, view, observedFieldCount);
        this.submitButton = button;
        // All five inputs share one type, so swapping two of these arguments still compiles but
        // stores each view under another field.
        this.codeWordField = codeWordField;
        this.codeWordFieldLayout = codeWordFieldLayout;
        this.confirmPasswordField = confirmPasswordField;
        this.confirmPasswordFieldLayout = confirmPasswordFieldLayout;
        this.emailField = emailField;
        this.emailFieldLayout = emailFieldLayout;
        this.passwordField = passwordField;
        this.passwordFieldLayout = passwordFieldLayout;
        this.phoneField = phoneField;
        this.phoneFieldLayout = phoneFieldLayout;
        this.titleLabel = textView;
    }

    /**
     * The implementation receives the view model the binding works with; the base declares no
     * other way to set it.
     */
    public abstract void setViewModel(PasswordRecoveryViewModel viewModel);
}
