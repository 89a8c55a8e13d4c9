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
    public PasswordRecoveryViewModel mViewModel;

    /**
     * Arguments alternate edit text then its layout, in the order code word, confirm password,
     * e-mail, password, phone. The leading ImageView is not stored.
     */
    public FragmentPasswordRecoveryBinding(Object obj, View view, int i, ImageView imageView, Button button, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, TextInputEditText textInputEditText5, TextInputLayout textInputLayout5, TextView textView) {
        super(obj, view, i);
        this.submitButton = button;
        this.codeWordField = textInputEditText;
        this.codeWordFieldLayout = textInputLayout;
        this.confirmPasswordField = textInputEditText2;
        this.confirmPasswordFieldLayout = textInputLayout2;
        this.emailField = textInputEditText3;
        this.emailFieldLayout = textInputLayout3;
        this.passwordField = textInputEditText4;
        this.passwordFieldLayout = textInputLayout4;
        this.phoneField = textInputEditText5;
        this.phoneFieldLayout = textInputLayout5;
        this.titleLabel = textView;
    }

    public abstract void setViewModel(PasswordRecoveryViewModel viewModel);
}
