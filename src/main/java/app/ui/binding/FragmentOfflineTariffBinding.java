/*
 * Declares the abstract binding for the offline tariff screen. A subclass passes the root view and
 * thirteen views in a fixed order, and the constructor copies a subset into public final fields.
 * setViewModel is left to the subclass, which fills the public viewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.renlezo.ui.RenleZoViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps seven of the thirteen views passed in. The field number label, phone layout, repeat
 * password field and layout, footer and field caption are not stored.
 */
public abstract class FragmentOfflineTariffBinding extends ViewDataBinding {

    /**
     * Not final and null at first. The subclass's binding pass and click handlers read it and skip
     * their work while it is null.
     */
    public RenleZoViewModel viewModel;

    public final ImageButton backButton;

    public final Button nextButton;

    public final TextInputEditText phoneInput;

    public final ConstraintLayout connectLayout;

    public final TextView titleView;

    public final TextInputEditText passwordInput;

    public final TextView hintView;

    /**
     * hintView holds the password criteria text, and connectLayout holds the offline tariff
     * connect layout.
     */
    public FragmentOfflineTariffBinding(Object component, View root, int lastLocalField, ImageButton backButton, Button nextButton, TextInputEditText phoneNumberEditText, TextView fieldNumberLabelTv, TextInputLayout authPhoneNumberLayout, ConstraintLayout renleZoConnect, TextView renleZoTitle, TextInputEditText passwordEditText, TextInputEditText passwordRepeatEditText, TextInputLayout authPasswordRepeatLayout, TextView renleZoFooter, TextView renleZoFieldCaption, TextView authPasswordCriteriaTv) {
        // lastLocalField goes to ViewDataBinding as the number of observed-field slots; the
        // subclass passes 1, for its single LiveData.
        super(component, root, lastLocalField);

        this.backButton = backButton;
        this.nextButton = nextButton;
        // Position alone decides the mapping: phoneNumberEditText becomes phoneInput, while
        // passwordRepeatEditText, which has the same type, is discarded.
        this.phoneInput = phoneNumberEditText;
        this.connectLayout = renleZoConnect;
        this.titleView = renleZoTitle;
        this.passwordInput = passwordEditText;
        this.hintView = authPasswordCriteriaTv;
    }

    /**
     * The implementation stores the view model and requests a rebind rather than updating views
     * directly.
     */
    public abstract void setViewModel(RenleZoViewModel viewModel);

}
