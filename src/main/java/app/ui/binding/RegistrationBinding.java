/*
 * Binds the registration form's six text inputs and its submit button to a RegistrationViewModel
 * in both directions, and validates and submits the form on click. Construction maps the layout
 * views by index, creates a DelegatingClickListener and calls invalidateAll, so the first binding
 * pass both pushes view-model text into the inputs and attaches the text watchers and the click
 * listener. Each watcher copies the edited text back through the matching view-model setter.
 * dirtyFlags, guarded by synchronizing on this, records what the next executeBindings must redo:
 * setViewModel sets bit 0x1 and invalidateAll sets 0x2. A click validates every field and, when
 * all pass and nothing is loading, sends a RegistrationCall whose handlers receive the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.network.request.RegistrationCall;
import app.registration.RegisterErrorHandler;
import app.registration.RegisterSuccessHandler;
import app.registration.RegistrationViewModel;
import ru.priberex.app.text.ValidatorKt;
import ru.priberex.app.R;
import ru.priberex.app.data.model.net.user.registration.RegistrationRequestModel;
import app.ui.click.DelegatingClickListener;

public class RegistrationBinding extends FragmentRegistrationBinding implements DelegatingClickListener.Listener {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills; these ids take slots 8 to
     * 16, while slots 0 to 7 are read by position in the private constructor.
     */
    public static final SparseIntArray         viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logo, 8);
        viewIdMap.put(R.id.registration_headline_tv, 9);
        viewIdMap.put(R.id.registration_first_name_layout, 10);
        viewIdMap.put(R.id.registration_last_name_layout, 11);
        viewIdMap.put(R.id.registration_phone_number_layout, 12);
        viewIdMap.put(R.id.registration_email_layout, 13);
        viewIdMap.put(R.id.registration_password_layout, 14);
        viewIdMap.put(R.id.registration_password_confirm_layout, 15);
        viewIdMap.put(R.id.registration_policy_tv, 16);
    }
    public final ScrollView scrollView;
         public final View.OnClickListener clickListener;
    /**
     * Bit 0x1 means a new view model and 0x2 a full invalidation; the constructor replaces the
     * starting value with 0x2 through invalidateAll.
     */
    public long            dirtyFlags = -1L;

    public RegistrationBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is the size of the bindings array, covering slots 0 to 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIdMap));
    }

    // Takes the views found in the layout, indexed as in viewIdMap.
    private RegistrationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[8], (TextInputEditText) bindings[4], (TextInputLayout) bindings[13], (TextInputEditText) bindings[1], (TextInputLayout) bindings[10], (TextView) bindings[9], (TextInputEditText) bindings[2], (TextInputLayout) bindings[11], (TextInputEditText) bindings[6], (TextInputLayout) bindings[15], (TextInputEditText) bindings[5], (TextInputLayout) bindings[14], (TextInputEditText) bindings[3], (TextInputLayout) bindings[12], (TextView) bindings[16], (Button) bindings[7]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.submitButton.setTag(null);
        // Tagging the root view with this binding lets the data-binding library find the binding
        // again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
                                 // The id 1 comes back as sourceId in _internalCallbackOnClick,
                                 // which does not inspect it; the shown code sets this listener
                                 // only on the submit button.
                                 clickListener = new DelegatingClickListener(this, 1);
        // Marks everything dirty so the first pass installs watchers and the click listener, not
        // just text.
        invalidateAll();
    }

    @Override
    public void setViewModel(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only 0x1 is set, so the next pass re-reads the six strings but does not reattach
            // watchers or the click listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit remains set, until executeBindings clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending 0x1, but 0x2 alone still passes the 0x3 mask in
            // executeBindings, so text is pushed as well.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field change notifications never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelPassword = null;
        String viewModelConfirmPassword = null;
        String viewModelLastName = null;
        String viewModelFirstName = null;
        String viewModelPhoneNumber = null;
        String viewModelEmail = null;
        synchronized(this) {
            // Flags are copied and cleared under the lock so that a flag set while this pass runs
            // triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegistrationViewModel viewModel = this.viewModel;

        // Example: after setViewModel the flags are 0x1, so 0x1 & 0x3 is nonzero and text is
        // rebound, while 0x1 & 0x2 is zero and watchers are skipped. With a null view model the
        // strings stay null and the inputs receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                    viewModelLastName = viewModel.getLastName();
                    viewModelFirstName = viewModel.getFirstName();
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                    viewModelEmail = viewModel.getEmail();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
                TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstName);
                TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastName);
                TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPassword);
                TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
                TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelPhoneNumber);
        }
        // Only a full invalidation, such as the one from the constructor, attaches watchers and
        // the click listener.
        if ((dirtyFlags & 0x2L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailCallback);
                TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameCallback);
                TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameCallback);
                TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, passwordConfirmCallback);
                TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordCallback);
                TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, phoneCallback);
                        this.submitButton.setOnClickListener(this.clickListener);
            }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the view model can only be set through setViewModel.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Read once into a local so the null check and every later use see the same instance.
        RegistrationViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        boolean viewModelLoading = false;
        if (viewModelNotNull) {
            viewModelLoading = viewModel.getLoading();
        }
        // Skips the whole check while loading is true, which setLoading(true) below sets before
        // the request goes out, so repeated clicks during a request do nothing.
        if (viewModelNotNull && !viewModelLoading) {
            // Every field is checked so that each empty one shows its error.
            String emptyFieldError = viewModel.getStringById(R.string.error_empty_field);

            String firstName = viewModel.getFirstName();
            boolean firstNameValid;
            // Only an empty field gets an error message here; a non-empty name fails silently if
            // too long. Example: 49 characters is valid, 50 is not.
            if (firstName.length() == 0) {
                viewModel.getFirstNameError().setValue(emptyFieldError);
                firstNameValid = false;
            } else {
                firstNameValid = firstName.length() < 50;
            }

            String lastName = viewModel.getLastName();
            boolean lastNameValid;
            if (lastName.length() == 0) {
                viewModel.getLastNameError().setValue(emptyFieldError);
                lastNameValid = false;
            } else {
                lastNameValid = lastName.length() < 50;
            }

            String phoneNumber = viewModel.getPhoneNumber();
            boolean phoneNumberValid;
            if (phoneNumber.length() == 0) {
                viewModel.getPhoneError().setValue(emptyFieldError);
                phoneNumberValid = false;
            } else {
                // Example: "89991234567" starts with 8 and has 11 characters, so it is valid;
                // "+79991234567" starts with '+' and has 12, so it is not.
                phoneNumberValid = (kotlin.text.StringsKt.startsWith(phoneNumber, "7", true) || kotlin.text.StringsKt.startsWith(phoneNumber, "8", true)) && phoneNumber.length() == 11;
            }

            String email = viewModel.getEmail();
            boolean emailValid;
            if (email.length() == 0) {
                viewModel.getEmailError().setValue(emptyFieldError);
                emailValid = false;
            } else {
                // Requires exactly one '@' and a domain accepted by isValidEmailDomain.
                emailValid = email.length() >= 1 && ValidatorKt.countChar(email, '@') == 1 && ValidatorKt.isValidEmailDomain(email);
            }

            String password = viewModel.getPassword();
            boolean passwordValid;
            if (password.length() == 0) {
                viewModel.getPasswordError().setValue(emptyFieldError);
                passwordValid = false;
            } else {
                // Example: "secret1" has 7 characters and passes; "secret" has 6 and fails without
                // an error message.
                passwordValid = password.length() >= 7;
            }

            // The confirmation is left out here and checked separately below.
            boolean formValid = firstNameValid & lastNameValid & phoneNumberValid & emailValid & passwordValid;

            String passwordConfirmation = viewModel.getConfirmPassword();
            boolean passwordConfirmed = false;
            if (passwordConfirmation.length() == 0) {
                viewModel.getConfirmPasswordError().setValue(emptyFieldError);
            } else {
                // Compared with the password read from the view model again, not with the local
                // copy.
                passwordConfirmed = passwordConfirmation.equals(viewModel.getPassword());
            }

            // Sends only when all six fields pass; loading is set first so the guard above blocks
            // a second send.
            if (passwordConfirmed & formValid) {
                viewModel.setLoading(true);
                RegistrationRequestModel model = new RegistrationRequestModel(viewModel.getFirstName(), viewModel.getLastName(), viewModel.getEmail(), viewModel.getPhoneNumber(), viewModel.getPassword());
                // Both handlers receive the view model so the outcome of the call can be reported
                // back to it.
                new RegistrationCall().loadWithCallbacks(model, new RegisterSuccessHandler(viewModel), new RegisterErrorHandler(viewModel));
            }
        }
    }
    /**
     * Runs after each edit of the email input and copies its text into the view model; the edit is
     * dropped while no view model is set.
     */
    public InverseBindingListener emailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String result = TextViewBindingAdapter.getTextString(emailInput);
            RegistrationViewModel viewModel = RegistrationBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                viewModel.setEmail(result);
            }
        }
    };
    /**
     * Same write-back as emailCallback, for the first-name input.
     */
    public InverseBindingListener firstNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String result = TextViewBindingAdapter.getTextString(firstNameInput);
            RegistrationViewModel viewModel = RegistrationBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                viewModel.setFirstName(result);
            }
        }
    };
    /**
     * Same write-back, for the last-name input.
     */
    public InverseBindingListener lastNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String result = TextViewBindingAdapter.getTextString(lastNameInput);
            RegistrationViewModel viewModel = RegistrationBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                viewModel.setLastName(result);
            }
        }
    };
    /**
     * Copies the confirmation text, which the click handler compares with the password.
     */
    public InverseBindingListener passwordConfirmCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String result = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            RegistrationViewModel viewModel = RegistrationBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                viewModel.setConfirmPassword(result);
            }
        }
    };
    /**
     * Same write-back, for the password input.
     */
    public InverseBindingListener passwordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String result = TextViewBindingAdapter.getTextString(passwordInput);
            RegistrationViewModel viewModel = RegistrationBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                viewModel.setPassword(result);
            }
        }
    };
    /**
     * Copies the raw phone text; no formatting is stripped, so the click check sees exactly what
     * was typed.
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String result = TextViewBindingAdapter.getTextString(phoneNumberInput);
            RegistrationViewModel viewModel = RegistrationBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                viewModel.setPhoneNumber(result);
            }
        }
    };
}
