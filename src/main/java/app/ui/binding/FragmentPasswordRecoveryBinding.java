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
    public final TextInputEditText phoneInput;
    public final TextInputEditText actionsInput;
    public final TextInputEditText codeInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText amountInput;
    public final TextInputLayout phoneInputLayout;
    public final TextInputLayout actionsInputLayout;
    public final TextInputLayout codeInputLayout;
    public final TextInputLayout nameInputLayout;
    public final TextInputLayout amountInputLayout;
    public final TextView titleLabel;
    public PasswordRecoveryViewModel mViewModel;

    /**
     * Arguments alternate edit text then its layout, in the order phone, actions, code, name,
     * amount. The leading ImageView is not stored.
     */
    public FragmentPasswordRecoveryBinding(Object obj, View view, int i, ImageView imageView, Button button, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, TextInputEditText textInputEditText5, TextInputLayout textInputLayout5, TextView textView) {
        super(obj, view, i);
        this.submitButton = button;
        this.phoneInput = textInputEditText;
        this.phoneInputLayout = textInputLayout;
        this.actionsInput = textInputEditText2;
        this.actionsInputLayout = textInputLayout2;
        this.codeInput = textInputEditText3;
        this.codeInputLayout = textInputLayout3;
        this.nameInput = textInputEditText4;
        this.nameInputLayout = textInputLayout4;
        this.amountInput = textInputEditText5;
        this.amountInputLayout = textInputLayout5;
        this.titleLabel = textView;
    }

    public abstract void setViewModel(PasswordRecoveryViewModel viewModel);
}
