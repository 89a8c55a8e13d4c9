package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.faq.feedback.FeedbackViewModel;

/**
 * Holds the user settings views as final fields set once in the constructor, plus the
 * profileViewModel variable.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    public FeedbackViewModel profileViewModel;
    public final ImageButton backButton;
    public final Button saveButton;
    public final TextInputEditText emailInput;
    public final TextInputEditText firstNameInput;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final ImageButton lastNameActionButton;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText confirmPasswordInput;
    public final ImageButton passwordActionButton;
    public final TextInputEditText passwordInput;

    /**
     * Arguments are matched by position, and several share a type. A caller passing views in
     * another order puts the wrong view in a field without any error.
     */
    public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton, Button saveButton
        , TextInputEditText emailInput
        , TextInputLayout emailLayout
        , TextInputEditText firstNameInput
        , TextInputLayout firstNameLayout
        , ConstraintLayout contentLayout
        , TextView titleView
        , ImageButton lastNameActionButton
        , TextInputEditText lastNameInput
        , TextInputLayout lastNameLayout
        , TextInputEditText confirmPasswordInput
        , TextInputLayout confirmPasswordLayout
        , ImageButton passwordActionButton
        , TextInputEditText passwordInput
        , TextInputLayout passwordLayout
        , TextView hint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.lastNameActionButton = lastNameActionButton;
        this.lastNameInput = lastNameInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordActionButton = passwordActionButton;
        this.passwordInput = passwordInput;
    }

    /**
     * profileViewModel is a public, non-final field, so it stays null until a model is set.
     */
    public abstract void setProfileViewModel(FeedbackViewModel profileViewModel);


}
