/*
 * Base binding for the add-child form: it exposes the submit button, the two text inputs and one
 * text label as public fields, plus the AccountViewModel that a subclass binds to them. Subclasses
 * implement setViewModel to store the model and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.settings.account.AccountViewModel;

public abstract class AbstractAddChildBinding extends ViewDataBinding {
    public final Button submitButton;
    public final TextInputEditText accountInput;
    public final TextInputEditText codeWordInput;
    public final TextView errorLabel;
    public AccountViewModel viewModel;

    /**
     * Only four of the passed views are kept: button, accountField, codeWordField, and exitText,
     * which is stored as errorLabel. The two layouts, both headline texts and the logo are
     * accepted and dropped.
     */
    public AbstractAddChildBinding(Object dataBindingComponent, View view, int observedFieldCount, TextInputEditText accountField, TextInputLayout accountLayout, Button button, TextInputEditText codeWordField, TextInputLayout codeWordLayout, TextView headlineText, TextView subHeadlineText, ImageView logoImage, TextView exitText) {
        super(dataBindingComponent, view, observedFieldCount);
        this.submitButton = button;
        this.accountInput = accountField;
        this.codeWordInput = codeWordField;
        this.errorLabel = exitText;
    }

    public abstract void setViewModel(AccountViewModel viewModel);
}
