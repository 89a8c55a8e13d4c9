/*
 * Connects the user settings form to UserSettingsViewModel in both directions, then validates and
 * submits the form on save. executeBindings copies the five field values and a styled title from
 * the view model into the views, and on an invalidateAll pass it also attaches the click listeners
 * and text watchers. Each watcher calls an InverseBindingListener that writes the edited text back
 * to the matching view model setter. The save click checks names, email and password and sets
 * empty-field errors on the view model. Only when every check passes does it clear all errors and
 * send a UserInfoUpdateRequest whose callbacks hold the view model.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.priberex.app.R;
import ru.priberex.app.data.model.net.user.UserInfoUpdateRequest;
import ru.priberex.app.text.ValidatorKt;
import app.network.request.UserInfoUpdateCall;
import app.presentation.auth.usersettings.UserSettingsViewModel;
import app.presentation.auth.usersettings.InfoUpdateSuccessReference;
import app.presentation.auth.usersettings.InfoUpdateErrorReference;
import app.presentation.base.BaseViewModel;
import app.ui.click.DelegatingClickListener;
import app.ui.spannable.SpannableHelper;

/**
 * Binds the user settings layout to UserSettingsViewModel. Back and save clicks go through
 * _internalCallbackOnClick, with source id 1 for back and 2 for save.
 */
public class UserSettingsBindingImpl extends UserSettingsBindingBase implements DelegatingClickListener.Listener {

    /**
     * Views with no bound value, found by id; slot 0 is the root and slots 1 to 8 are the tagged,
     * bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_settings_exit_tv, 9);
        sViewsWithIds.put(R.id.user_setting_sv, 10);
        sViewsWithIds.put(R.id.user_settings_first_name_layout, 11);
        sViewsWithIds.put(R.id.user_settings_last_name_layout, 12);
        sViewsWithIds.put(R.id.user_settings_email_layout, 13);
        sViewsWithIds.put(R.id.user_settings_password_layout, 14);
        sViewsWithIds.put(R.id.user_settings_password_confirm_layout, 15);
        sViewsWithIds.put(R.id.user_settings_hint_tv, 16);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener exitClickListener;
    public final View.OnClickListener saveClickListener;

    public UserSettingsBindingImpl(DataBindingComponent bindings, View root) {
        // 17 slots: the root, eight bound views and the eight id-only views above.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 17, null, sViewsWithIds));
    }

    private UserSettingsBindingImpl(DataBindingComponent bindings, View root, Object[] bindingsViews) {
        // Argument order must match the base constructor; each index is the slot mapBindings gave
        // that view, so a reordered layout needs matching indexes here.
        super(
                bindings,
                root,
                0,
                (Button) bindingsViews[8],
                (ScrollView) bindingsViews[10],
                (ImageButton) bindingsViews[1],
                (TextInputEditText) bindingsViews[5],
                (TextInputLayout) bindingsViews[13],
                (TextView) bindingsViews[9],
                (TextInputEditText) bindingsViews[3],
                (TextInputLayout) bindingsViews[11],
                (TextView) bindingsViews[16],
                (TextInputEditText) bindingsViews[4],
                (TextInputLayout) bindingsViews[12],
                (TextInputEditText) bindingsViews[7],
                (TextInputLayout) bindingsViews[15],
                (TextInputEditText) bindingsViews[6],
                (TextInputLayout) bindingsViews[14],
                (TextView) bindingsViews[2]
        );
        this.rootLayout = (ConstraintLayout) bindingsViews[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.backButton.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.passwordInput.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, where the
        // data binding library finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids are the source ids _internalCallbackOnClick switches on, so a new listener needs a new
        // case there.
        exitClickListener = new DelegatingClickListener(this, 1);
        saveClickListener = new DelegatingClickListener(this, 2);
        // Sets bit 2, which is the only bit that attaches the listeners and watchers, so without
        // this call the form would never react to input.
        invalidateAll();
    }

    @Override
    public void setViewModel(UserSettingsViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // Bit 1 refreshes the field texts and title but leaves the listeners as they are.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 also passes mask 3, so this pass attaches the listeners and refreshes the
            // texts.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelPassword = null;
        String viewModelConfirmPassword = null;
        String viewModelLastName = null;
        String viewModelFirstName = null;
        UserSettingsViewModel viewModel = this.viewModel;
        String viewModelEmail = null;
        SpannableString viewModelGetStringByIdTitle = null;

        if ((dirtyFlags & 3) != 0) {


            if(viewModel != null) {
                viewModelPassword = viewModel.getPassword();
                viewModelConfirmPassword = viewModel.getConfirmPassword();
                viewModelLastName = viewModel.getLastName();
                viewModelFirstName = viewModel.getFirstName();
                // A new SpannableString is built and styled by SpannableHelper.applyStyle on every
                // pass, so the title never carries spans from an earlier pass.
                viewModelGetStringByIdTitle = new SpannableString(viewModel.getStringById(R.string.user_settings_title));
                SpannableHelper.applyStyle(viewModelGetStringByIdTitle);
                viewModelEmail = viewModel.getEmail();
            }
        }
        // Attaching only on bit 2 means a later setViewModel does not add the watchers a second
        // time.
        if ((dirtyFlags & 2) != 0) {
            this.saveButton.setOnClickListener(saveClickListener);
            this.backButton.setOnClickListener(exitClickListener);
            // With the three TextWatcher callbacks null and a listener given, the adapter calls
            // the listener's onChange after each text change, which feeds the view model through
            // the listeners below.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
        }

        if ((dirtyFlags & 3) != 0) {
            // The watchers are already attached at this point, so a text change made here reaches
            // them and writes the same value back to the view model.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstName);
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastName);
            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPassword);
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
            TextViewBindingAdapter.setText(this.titleView, viewModelGetStringByIdTitle);
        }
    }

    /**
     * Each of the five listeners reads its field's current text and passes it to the matching
     * setter; with no view model the edit exists only in the view.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(emailInput);
            UserSettingsViewModel viewModel = UserSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEmail(callbackArg);
            }
        }
    };
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(firstNameInput);
            UserSettingsViewModel viewModel = UserSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setFirstName(callbackArg);
            }
        }
    };
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(lastNameInput);
            UserSettingsViewModel viewModel = UserSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setLastName(callbackArg);
            }
        }
    };
    public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            UserSettingsViewModel viewModel = UserSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setConfirmPassword(callbackArg);
            }
        }
    };
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(passwordInput);
            UserSettingsViewModel viewModel = UserSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPassword(callbackArg);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids are the ones given to the two DelegatingClickListener instances in the
        // constructor.
        switch (sourceId) {
            case 1: {
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getEventHandler().back();
                }
                break;
            }
            case 2: {
                UserSettingsViewModel viewModel = this.viewModel;
                // While isLoading() is true, save taps are ignored, so no second request starts
                // during one in progress.
                if (viewModel != null && !viewModel.isLoading()) {
                    // One message is shared by every empty-field error below.
                    String viewModelStringById = viewModel.getStringById(R.string.error_empty_field);

                    // Every field is checked so that all empty-field errors are shown at once
                    String viewModelFirstName = viewModel.getFirstName();
                    boolean ktCheckValidName;
                    // An empty name gets the message. A name of 1 to 49 characters passes. At 50
                    // or more characters the check fails without setting any error.
                    if (viewModelFirstName.length() == 0) {
                        viewModel.getFirstNameError().setValue(viewModelStringById);
                        ktCheckValidName = false;
                    } else {
                        ktCheckValidName = viewModelFirstName.length() < 50;
                    }

                    String viewModelLastName = viewModel.getLastName();
                    boolean ktCheckValidSurname;
                    if (viewModelLastName.length() == 0) {
                        viewModel.getLastNameError().setValue(viewModelStringById);
                        ktCheckValidSurname = false;
                    } else {
                        // Same rule as the first name: for example, a 50-character surname fails
                        // with no message shown.
                        ktCheckValidSurname = viewModelLastName.length() < 50;
                    }

                    boolean ktCheckValidName2ktCheckValidSurname2 = ktCheckValidName & ktCheckValidSurname;

                    String viewModelEmail = viewModel.getEmail();
                    boolean ktCheckValidEmail;
                    if (viewModelEmail.length() == 0) {
                        viewModel.getEmailError().setValue(viewModelStringById);
                        ktCheckValidEmail = false;
                    } else {
                        // A non-empty email passes when it holds exactly one '@' and
                        // isValidEmailDomain accepts it; for example, "a@b@c" fails on the count
                        // with no message set.
                        ktCheckValidEmail = viewModelEmail.length() >= 1
                                && ValidatorKt.countChar(viewModelEmail, '@') == 1
                                && ValidatorKt.isValidEmailDomain(viewModelEmail);
                    }

                    boolean ktCheckValidName2ktCheckValidSurname2KtCheckValidEmail =
                            ktCheckValidName2ktCheckValidSurname2 & ktCheckValidEmail;

                    // An empty password means the password is left unchanged
                    boolean pwd;
                    // A non-empty password that fails checkValidPassword makes pwd false without
                    // setting an error.
                    if (viewModel.getPassword().length() != 0) {
                        if (ValidatorKt.checkValidPassword(viewModel.getPassword())) {
                            String viewModelConfirmPassword = viewModel.getConfirmPassword();
                            String viewModelPassword = viewModel.getPassword();
                            boolean ktCheckValidPasswordConfirmation;
                            // Confirmation is only checked after a valid password; an empty
                            // confirmation gets the empty-field message, and a mismatch just fails
                            // silently.
                            if (viewModelConfirmPassword.length() == 0) {
                                viewModel.getConfirmPasswordError().setValue(viewModelStringById);
                                ktCheckValidPasswordConfirmation = false;
                            } else {
                                ktCheckValidPasswordConfirmation = viewModelConfirmPassword.equals(viewModelPassword);
                            }
                            pwd = ktCheckValidPasswordConfirmation;
                        } else {
                            pwd = false;
                        }
                    } else {
                        pwd = true;
                    }

                    // If any check fails, earlier error messages are left in place; they are
                    // cleared only on full success.
                    if (pwd & ktCheckValidName2ktCheckValidSurname2KtCheckValidEmail) {
                        viewModel.getFirstNameError().setValue("");
                        viewModel.getLastNameError().setValue("");
                        viewModel.getEmailError().setValue("");
                        viewModel.getPasswordError().setValue("");
                        viewModel.getConfirmPasswordError().setValue("");
                        String firstName = viewModel.getFirstName();
                        String lastName = viewModel.getLastName();
                        String email = viewModel.getEmail();
                        // Sends null instead of an empty string when no new password was typed.
                        String password = viewModel.getPassword().length() > 0 ? viewModel.getPassword() : null;
                        UserInfoUpdateRequest request = new UserInfoUpdateRequest(firstName, lastName, email, password);
                        // Each passing tap starts a new call; its success and error callbacks
                        // receive this view model.
                        new UserInfoUpdateCall().loadWithCallbacks(request, new InfoUpdateSuccessReference(viewModel), new InfoUpdateErrorReference(viewModel));
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
