/*
 * Drives the multi-step password recovery screen from a PasswordRecoveryViewModel. Five text
 * fields are mirrored both ways: InverseBindingListener watchers copy typed text into the view
 * model's string fields, and executeBindings writes those fields back when the view model is set
 * or everything is invalidated. The integer in the view model's eventType LiveData selects the
 * step, which sets the title, the visible input layouts and the submit button text.
 * executeBindings registers that LiveData in slot 0, and onFieldChange turns its changes into
 * dirty bit 1. A tap on submit validates the current step's input, posts errors to the view
 * model's error LiveData, and on success sets loading and starts the matching network call.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.passwordrecovery.ChangePasswordErrorHandler;
import app.passwordrecovery.CheckGuIdErrorHandler;
import app.passwordrecovery.CheckGuIdSuccessHandler;
import app.passwordrecovery.PasswordChangedHandler;
import app.passwordrecovery.PasswordRecoveryViewModel;
import app.passwordrecovery.SendRequestErrorHandler;
import app.passwordrecovery.SendRequestSuccessHandler;
import app.network.request.ChangePasswordCall;
import app.network.request.CheckGuidCall;
import app.network.request.SendGuidCodeCall;
import app.ui.click.DelegatingClickListener;
import app.ui.spannable.SpannableHelper;
import ru.priberex.app.text.ValidatorKt;

import ru.priberex.app.R;
import ru.priberex.app.data.model.net.user.passwrodrecovery.ChangePasswordRequest;
import ru.priberex.app.data.model.net.user.passwrodrecovery.SendGUIDCodeRequest;

/**
 * Implements DelegatingClickListener.Listener so the submit button's listener can call back into
 * _internalCallbackOnClick with its source id.
 */
public class PasswordRecoveryBinding extends FragmentPasswordRecoveryBinding implements DelegatingClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback13;
    public final ScrollView mboundView0;
    /**
     * After construction this holds only combinations of bit 1 (eventType changed), bit 2 (view
     * model set) and bit 4 (full pass), all read and cleared under the object lock.
     */
    public long mDirtyFlags;
    /**
     * Each watcher is built once in the constructor and attached to its field on every full pass.
     */
    public InverseBindingListener codeWordWatcher;
    public InverseBindingListener confirmPasswordWatcher;
    public InverseBindingListener emailWatcher;
    public InverseBindingListener passwordWatcher;
    public InverseBindingListener phoneWatcher;

    static {
        sViewsWithIds = new SparseIntArray();
        // The logo has an id but no expression, so mapBindings puts it in slot 13 of the 14-slot
        // array and it is passed on only as a view reference.
        sViewsWithIds.put(R.id.logo, 13);
    }

    public PasswordRecoveryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PasswordRecoveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the eventType LiveData once
        // executeBindings registers it.
        super(bindingComponent,
                root,
                1,
                (ImageView) bindings[13],
                (Button) bindings[12],
                (TextInputEditText) bindings[7],
                (TextInputLayout) bindings[6],
                (TextInputEditText) bindings[11],
                (TextInputLayout) bindings[10],
                (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4],
                (TextInputEditText) bindings[9],
                (TextInputLayout) bindings[8],
                (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[2],
                (TextView) bindings[1]);
        // Each watcher copies its view's text into a view model property. View names do not match
        // the properties: codeWordField feeds guIdInput and phoneField feeds phone. Edits made while
        // no view model is set are dropped.
        this.codeWordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String codeWordValue = TextViewBindingAdapter.getTextString(PasswordRecoveryBinding.this.codeWordField);
                PasswordRecoveryViewModel viewModel = PasswordRecoveryBinding.this.mViewModel;
                // A null text reading throws NullPointerException through Intrinsics instead of
                // being stored, so a watcher never writes null into the view model.
                if ((0 != (viewModel != null ? (byte) 1 : (byte) 0)) && viewModel != null) {
                    if (codeWordValue == null) {
                        Intrinsics.throwJavaNpe("<set-?>");
                        throw null;
                    } else {
                        viewModel.guIdInput = codeWordValue;
                    }
                }
            }
        };
        this.confirmPasswordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads confirmPasswordField and stores it in viewModel.confirmPassword.
                String passwordValue = TextViewBindingAdapter.getTextString(PasswordRecoveryBinding.this.confirmPasswordField);
                PasswordRecoveryViewModel viewModel = PasswordRecoveryBinding.this.mViewModel;
                if ((0 != (viewModel != null ? (byte) 1 : (byte) 0)) && viewModel != null) {
                    if (passwordValue == null) {
                        Intrinsics.throwJavaNpe("<set-?>");
                        throw null;
                    } else {
                        viewModel.confirmPassword = passwordValue;
                    }
                }
            }
        };
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailValue = TextViewBindingAdapter.getTextString(PasswordRecoveryBinding.this.emailField);
                PasswordRecoveryViewModel viewModel = PasswordRecoveryBinding.this.mViewModel;
                if ((0 != (viewModel != null ? (byte) 1 : (byte) 0)) && viewModel != null) {
                    if (emailValue == null) {
                        Intrinsics.throwJavaNpe("<set-?>");
                        throw null;
                    } else {
                        viewModel.email = emailValue;
                    }
                }
            }
        };
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads passwordField and stores it in viewModel.password.
                String confirmPasswordValue = TextViewBindingAdapter.getTextString(PasswordRecoveryBinding.this.passwordField);
                PasswordRecoveryViewModel viewModel = PasswordRecoveryBinding.this.mViewModel;
                if ((0 != (viewModel != null ? (byte) 1 : (byte) 0)) && viewModel != null) {
                    if (confirmPasswordValue == null) {
                        Intrinsics.throwJavaNpe("<set-?>");
                        throw null;
                    } else {
                        viewModel.password = confirmPasswordValue;
                    }
                }
            }
        };
        this.phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String phoneValue = TextViewBindingAdapter.getTextString(PasswordRecoveryBinding.this.phoneField);
                PasswordRecoveryViewModel viewModel = PasswordRecoveryBinding.this.mViewModel;
                if ((0 != (viewModel != null ? (byte) 1 : (byte) 0)) && viewModel != null) {
                    if (phoneValue == null) {
                        Intrinsics.throwJavaNpe("<set-?>");
                        throw null;
                    } else {
                        viewModel.phone = phoneValue;
                    }
                }
            }
        };
        // The -1 is replaced by bit 4 in markBindingDirty at the end of the constructor.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers mapBindings used to find the bound views.
        this.submitButton.setTag(null);
        this.codeWordField.setTag(null);
        this.codeWordFieldLayout.setTag(null);
        this.confirmPasswordField.setTag(null);
        this.confirmPasswordFieldLayout.setTag(null);
        this.emailField.setTag(null);
        this.emailFieldLayout.setTag(null);
        this.passwordField.setTag(null);
        this.passwordFieldLayout.setTag(null);
        this.phoneField.setTag(null);
        this.phoneFieldLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is passed back to _internalCallbackOnClick. The submit button is the only source on
        // this screen.
        this.mCallback13 = new DelegatingClickListener(this, 1);
        // Schedules the first full pass, which installs the click listener and the watchers and
        // writes all text and visibility.
        markBindingDirty();
    }

    @Override
    public void setViewModel(PasswordRecoveryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass rewrite the field text as well as the title and
            // visibility, but it does not reinstall the listeners; only bit 4 does that.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final boolean onChangeViewModelEventType(int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData's value; any other id returns false,
        // so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true after setting bit 1 lets the framework schedule the pass that reads
            // the new step.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markBindingDirty() {
        synchronized (this) {
            // This is an assignment, not an OR: bit 4 is in every mask executeBindings tests (7, 6
            // and 4), so any pending bit 1 or 2 is covered.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markBindingDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setViewModel is the only way to give this binding a
        // view model.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // the cast rejects an observable of an unexpected type
                androidx.lifecycle.MutableLiveData viewModelEventType = (androidx.lifecycle.MutableLiveData) object;
                // Slot 0 is the eventType LiveData registered in executeBindings, so its changes
                // arrive here.
                return onChangeViewModelEventType(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PasswordRecoveryViewModel viewModel = this.mViewModel;
        // When changedFlags is zero, the else branch fills in defaults. Every write below is gated
        // on one of these three bits, so none of those defaults reaches a view.
        long changedFlags = dirtyFlags & 7L;
        SpannableString titleText;
        String password;
        String confirmPassword;
        String submitText;
        String guIdInput;
        String phoneNumber;
        String email;
        int contactVisibility;
        int codeWordVisibility;
        int passwordVisibility;
        if (changedFlags != 0L) {
            int isContactStep = 1;
            // Field values and the title are read on every pass; a bit-1 eventType change alone
            // sets only the title, visibility and button text, and leaves the field text as it was.
            if (viewModel != null) {
                guIdInput = viewModel.guIdInput;
                Integer currentStep;
                // The title is the password_recovery string, a newline, then a line chosen by
                // eventType: 0 gives password_recovery_hint, 1 gives
                // password_recovery_password_sent, and any other value, null included, gives
                // password_recovery_enter_new_password.
                titleText = new SpannableString(new StringBuilder().append(viewModel.getStringById(R.string.password_recovery)).append("\n")
                        .append((currentStep = viewModel.eventType.getValue()) == null || currentStep.intValue() != 0
                                ? currentStep == null || currentStep.intValue() != 1
                                ? viewModel.getStringById(R.string.password_recovery_enter_new_password)
                                : viewModel.getStringById(R.string.password_recovery_password_sent)
                                : viewModel.getStringById(R.string.password_recovery_hint))
                        .toString());
                // Called for its effect on titleText; any return value is discarded, and titleText
                // is what titleLabel receives.
                SpannableHelper.applyStyle(titleText);
                password = viewModel.password;
                confirmPassword = viewModel.confirmPassword;
                phoneNumber = viewModel.getPhoneNumber();
                email = viewModel.email;
            } else {
                password = null;
                confirmPassword = null;
                email = null;
                guIdInput = null;
                titleText = null;
                phoneNumber = null;
            }
            LiveData eventType;
            if (viewModel != null) {
                eventType = viewModel.eventType;
            } else {
                eventType = null;
            }
            // Because registration happens here, eventType changes are observed only after the
            // first pass. Passing null when there is no view model drops the earlier registration.
            updateLiveDataRegistration(0, eventType);
            Integer eventTypeValue;
            if (eventType != null) {
                eventTypeValue = (Integer) eventType.getValue();
            } else {
                eventTypeValue = null;
            }
            // step 0: phone and e-mail, step 1: code word, step 2: new password
            int step;
            // A missing value is treated as step 0, so the contact fields show before eventType is
            // first set.
            if (eventTypeValue == null) {
                step = 0;
            } else {
                step = eventTypeValue;
            }
            int isCodeWordStep;
            // For example, step 1 gives isCodeWordStep 1, isPasswordStep 0 and isContactStep 0.
            if (step == 1) {
                isCodeWordStep = 1;
            } else {
                isCodeWordStep = 0;
            }
            int isPasswordStep;
            if (step == 2) {
                isPasswordStep = 1;
            } else {
                isPasswordStep = 0;
            }
            if (step != 0) {
                isContactStep = 0;
            }
            if (changedFlags != 0L) {
                dirtyFlags |= isCodeWordStep != 0 ? 256L : 128L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                long withStepFlag;
                long withTextFlag;
                if (isPasswordStep != 0) {
                    withStepFlag = dirtyFlags | 0x10L;
                    withTextFlag = 64L;
                } else {
                    withStepFlag = dirtyFlags | 8L;
                    withTextFlag = 32L;
                }
                dirtyFlags = withStepFlag | withTextFlag;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= isContactStep != 0 ? 1024L : 512L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Step 1 shows only codeWordFieldLayout, step 2
            // shows confirmPasswordFieldLayout and passwordFieldLayout, and step 0 shows emailFieldLayout and
            // phoneFieldLayout. Any other step value hides all five.
            codeWordVisibility = isCodeWordStep != 0 ? 0 : 8;
            passwordVisibility = isPasswordStep != 0 ? 0 : 8;
            // The button shows update_password on step 2 and recover on every other value,
            // including 0, 1 and unknown steps such as 3.
            submitText = isPasswordStep != 0 ? this.submitButton.getResources().getString(R.string.update_password)
                    : this.submitButton.getResources().getString(R.string.recover);
            contactVisibility = isContactStep != 0 ? 0 : 8;
        } else {
            submitText = null;
            passwordVisibility = 0;
            password = null;
            confirmPassword = null;
            codeWordVisibility = 0;
            contactVisibility = 0;
            email = null;
            guIdInput = null;
            titleText = null;
            phoneNumber = null;
        }
        // Only a full pass (bit 4) attaches the click listener and the five watchers, so
        // setViewModel or an eventType change never rebinds them.
        if ((dirtyFlags & 4L) != 0L) {
            this.submitButton.setOnClickListener(this.mCallback13);
            TextViewBindingAdapter.setTextWatcher(this.codeWordField, null, null, null, this.codeWordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, null, null, null, this.confirmPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, this.phoneWatcher);
        }
        // Example: eventType becomes 2, so only bit 1 is set. passwordFieldLayout and
        // confirmPasswordFieldLayout become VISIBLE and the other three GONE, the button shows
        // update_password, and the title ends with the enter_new_password line.
        if ((7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, submitText);
            this.codeWordFieldLayout.setVisibility(codeWordVisibility);
            this.confirmPasswordFieldLayout.setVisibility(passwordVisibility);
            this.emailFieldLayout.setVisibility(contactVisibility);
            this.passwordFieldLayout.setVisibility(passwordVisibility);
            this.phoneFieldLayout.setVisibility(contactVisibility);
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
        // Mask 6 means field text is rewritten only on setViewModel or a full pass, never on an
        // eventType change alone.
        if ((dirtyFlags & 6L) != 0L) {
            // Text goes back into the same views the watchers read: codeWordField gets guIdInput,
            // phoneField the phone number, emailField the email.
            TextViewBindingAdapter.setText(this.codeWordField, guIdInput);
            TextViewBindingAdapter.setText(this.confirmPasswordField, confirmPassword);
            TextViewBindingAdapter.setText(this.emailField, email);
            TextViewBindingAdapter.setText(this.passwordField, password);
            TextViewBindingAdapter.setText(this.phoneField, phoneNumber);
        }
    }

    /**
     * Handles the submit tap. eventType 0 validates phone and e-mail and sends the code request, 1
     * checks the code word, and any other value, null included, validates and submits the new
     * password. Nothing happens when no view model is set. A failed empty-field check sets the
     * matching error LiveData to the error_empty_field string, and both errors of a step are set
     * to "" just before its call.
     */
    private void _internalCallbackOnTariffClick(int sourceId, View callbackArg0) {
        PasswordRecoveryViewModel viewModel = this.mViewModel;
        boolean valid = false;
        if (0 != (viewModel != null ? (byte) 1 : (byte) 0)) {
            Integer eventType = viewModel.eventType.getValue();
            if (eventType == null || eventType.intValue() != 0) {
                if (eventType == null || eventType.intValue() != 1) {
                    // loading is set before each call is made, so taps during a pending
                    // request do nothing.
                    if (!viewModel.loading) {
                        String password = viewModel.password;
                        if (password == null) {
                            Intrinsics.throwJavaNpe("$this$checkValidPassword");
                            throw null;
                        }
                        boolean passwordValid;
                        // An empty password sets passwordError. Seven or more characters pass. One
                        // to six characters fail and leave passwordError as it was; for example
                        // "abc1234" passes and "abc123" fails.
                        if (password.length() == 0) {
                            viewModel.passwordError.setValue(viewModel.getStringById(R.string.error_empty_field));
                            passwordValid = false;
                        } else if (password.length() >= 7) {
                            passwordValid = true;
                        } else {
                            passwordValid = false;
                        }
                        // Both checks run before the results are combined, so an empty password
                        // and an empty confirmation each show their error on the same tap.
                        CharSequence confirmPassword = viewModel.confirmPassword;
                        String passwordToMatch = viewModel.password;
                        if (confirmPassword == null) {
                            Intrinsics.throwJavaNpe("$this$checkValidPasswordConfirmation");
                            throw null;
                        }
                        if (passwordToMatch == null) {
                            Intrinsics.throwJavaNpe("password");
                            throw null;
                        }
                        if (confirmPassword.length() == 0) {
                            viewModel.confirmPasswordError.setValue(viewModel.getStringById(R.string.error_empty_field));
                        } else {
                            // valid becomes true only when the confirmation equals the password
                            // exactly; a mismatch sets no error message.
                            valid = Intrinsics.areEqual((Object) confirmPassword, (Object) passwordToMatch);
                        }
                        if (valid & passwordValid) {
                            viewModel.loading = true;
                            viewModel.passwordError.setValue("");
                            viewModel.confirmPasswordError.setValue("");
                            // The request pairs the view model's receivedGuId with the new
                            // password.
                            ChangePasswordRequest request = new ChangePasswordRequest(viewModel.receivedGuId,
                                    new ChangePasswordRequest.Body(viewModel.password));
                            // PasswordChangedHandler and ChangePasswordErrorHandler each get the
                            // view model and receive the call's success or failure.
                            new ChangePasswordCall().loadWithCallbacks(request, new PasswordChangedHandler(viewModel), new ChangePasswordErrorHandler(viewModel));
                        }
                    }
                } else if (!viewModel.loading) {
                    // This step needs only a non-empty code word; any content passes and is sent
                    // unchanged to CheckGuidCall.
                    CharSequence codeWord = viewModel.guIdInput;
                    if (codeWord == null) {
                        Intrinsics.throwJavaNpe("$this$checkValidCodeWord");
                        throw null;
                    }
                    if (codeWord.length() == 0) {
                        viewModel.guIdError.setValue(viewModel.getStringById(R.string.error_empty_field));
                    } else {
                        valid = true;
                    }
                    if (valid) {
                        viewModel.loading = true;
                        viewModel.guIdError.setValue("");
                        new CheckGuidCall().loadWithCallbacks(viewModel.guIdInput, new CheckGuIdSuccessHandler(viewModel), new CheckGuIdErrorHandler(viewModel));
                    }
                }
            } else if (!viewModel.loading) {
                // Validation uses getPhoneNumber(), not the phone property that the watcher
                // writes.
                String phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber == null) {
                    Intrinsics.throwJavaNpe("$this$checkValidPhoneNumber");
                    throw null;
                }
                boolean phoneValid;
                if (phoneNumber.length() == 0) {
                    viewModel.phoneError.setValue(viewModel.getStringById(R.string.error_empty_field));
                    phoneValid = false;
                } else if ((kotlin.text.StringsKt.startsWith(phoneNumber, "7", true) || kotlin.text.StringsKt.startsWith(phoneNumber, "8", true)) && phoneNumber.length() == 11) {
                    // A number passes when it starts with 7 or 8 and has exactly 11 characters.
                    // "79991234567" passes, while "+79991234567" (starts with +, 12 characters)
                    // and "9991234567" (10 characters) fail without a message.
                    phoneValid = true;
                } else {
                    phoneValid = false;
                }
                String email = viewModel.email;
                if (email == null) {
                    Intrinsics.throwJavaNpe("$this$checkValidEmail");
                    throw null;
                }
                if (email.length() == 0) {
                    viewModel.emailError.setValue(viewModel.getStringById(R.string.error_empty_field));
                } else if (email.length() >= 1 && ValidatorKt.countChar(email, '@') == 1 && ValidatorKt.isValidEmailDomain(email)) {
                    // An e-mail passes with exactly one '@' and a domain accepted by
                    // isValidEmailDomain; "a@b@c" fails on the count. A failing non-empty value
                    // sets no message.
                    valid = true;
                }
                // Both fields are checked before this point, so both empty errors can show
                // together, and the request goes out only when phone and e-mail both pass.
                if (valid & phoneValid) {
                    viewModel.loading = true;
                    viewModel.phoneError.setValue("");
                    viewModel.emailError.setValue("");
                    SendGUIDCodeRequest request = new SendGUIDCodeRequest(viewModel.getPhoneNumber(), viewModel.email);
                    // SendRequestSuccessHandler and SendRequestErrorHandler each hold the view
                    // model and receive the call's result.
                    new SendGuidCodeCall().loadWithCallbacks(request, new SendRequestSuccessHandler(viewModel), new SendRequestErrorHandler(viewModel));
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackModelId, View _internalCallbackViewArg0) {
        // Every click source is routed to the same submit handler.
        _internalCallbackOnTariffClick(_internalCallbackModelId, _internalCallbackViewArg0);
    }
}
