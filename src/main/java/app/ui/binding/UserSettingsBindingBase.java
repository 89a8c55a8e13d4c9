/*
 * Abstract binding for the user settings form that keeps its buttons, five text inputs and title,
 * plus the UserSettingsViewModel that a subclass stores through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.presentation.auth.usersettings.UserSettingsViewModel;

/**
 * Base binding of fragment_user_settings: the views UserSettingsBindingImpl and
 * UserSettingsFragment use, and the viewModel variable.
 */
public abstract class UserSettingsBindingBase extends ViewDataBinding {
    /**
     * The views are public final, so callers can attach listeners and read the inputs straight
     * from the binding.
     */
    public final Button saveButton;
    public final ImageButton backButton;
    public final TextInputEditText emailInput;
    public final TextView exitButton;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText passwordInput;
    public final TextView titleView;
    /**
     * Protected, so only subclasses and the package can write it; getViewModel returns it
     * unchanged, null until a subclass sets it.
     */
    protected UserSettingsViewModel viewModel;

    /**
     * Of the sixteen views passed in, the scroll view, the five TextInputLayouts and hintView are
     * not stored; the other nine go to the field of the same name, so arguments must keep this
     * order.
     */
    protected UserSettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button saveButton, ScrollView scrollView, ImageButton backButton,
            TextInputEditText emailInput, TextInputLayout emailLayout, TextView exitButton,
            TextInputEditText firstNameInput, TextInputLayout firstNameLayout, TextView hintView,
            TextInputEditText lastNameInput, TextInputLayout lastNameLayout,
            TextInputEditText confirmPasswordInput, TextInputLayout confirmPasswordLayout,
            TextInputEditText passwordInput, TextInputLayout passwordLayout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.backButton = backButton;
        this.emailInput = emailInput;
        this.exitButton = exitButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordInput = passwordInput;
        this.titleView = titleView;
    }

    public UserSettingsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(UserSettingsViewModel viewModel);
}
