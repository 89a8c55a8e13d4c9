/*
 * Binds the login screen's views to a LoginViewModel. It fills the subtitle, phone and password
 * fields from the view model, copies user edits back into it, and sends taps on the title and the
 * submit button to password recovery and to a login request. setViewModel() and invalidateAll()
 * record what changed in mDirtyFlags and request a rebind. executeBindings() later takes and
 * clears those flags under a lock and updates only the views they cover. Click listeners and text
 * watchers are attached only on the pass that carries the initial-bind flag, and the submit path
 * validates both fields before starting an AuthUserCall whose callbacks hold the view model.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.events.ActionHandler;
import app.util.events.Event;
import app.util.events.Events;
import app.network.request.AuthUserCall;
import app.ui.auth.login.LoginErrorRef;
import app.ui.auth.login.LoginSuccessRef;
import app.ui.auth.login.LoginViewModel;
import app.passwordrecovery.GuIdEvent;
import app.presentation.base.BaseViewModel;
import app.ui.click.DelegatingClickListener;
import app.ui.spannable.SpannableHelper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.priberex.app.R;
import ru.priberex.app.data.model.net.user.auth.TokenPasswordRequestModel;

public class AuthFragmentBinding extends FragmentLoginBinding implements DelegatingClickListener.Listener {
    /**
     * Maps view IDs that have no binding expressions to slots 6 to 10 of the bindings array. Slots
     * 0 to 5 hold the views that do carry expressions, so mapBindings is asked for 11 slots in
     * all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_body_sv, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.auth_phone_number_layout, 8);
        sViewsWithIds.put(R.id.auth_password_layout, 9);
        sViewsWithIds.put(R.id.auth_register_tv, 10);
    }
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback23;

    public AuthFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private AuthFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (Button) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views, so they no longer sit
        // on the views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the data binding tag, so it can be looked up
        // from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each DelegatingClickListener passes its id back to _internalCallbackOnClick.
        // executeBindings() attaches id 1 to titleView and id 2 to submitButton.
        this.mCallback22 = new DelegatingClickListener(this, 1);
        this.mCallback23 = new DelegatingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // Flag 0x1 passes the 0x3 mask but not the 0x2 test, so a new view model refills the
        // subtitle and both fields without attaching the listeners again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    public void invalidateAll() {
        // Called from the constructor: the initial flag makes the first pass bind every view.
        synchronized(this) {
            // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is cut down
            // to 0x2 before the first pass. Because 0x2 also passes the 0x3 mask, that pass reads
            // the view model as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        SpannableString viewModelGetStringByIdR_string_auth_welcome = null;
        String viewModelPassword = null;
        String viewModelPhone = null;

        // With a null view model all three values stay null, so the subtitle and both fields are
        // set to null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getStringById(R.string.auth_welcome)
                    viewModelGetStringByIdR_string_auth_welcome = new SpannableString(viewModel.getStringById(R.string.auth_welcome));
                    // The welcome string is wrapped in a SpannableString so that SpannableHelper
                    // can style it in place before it is shown.
                    SpannableHelper.applyStyle(viewModelGetStringByIdR_string_auth_welcome);
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                    // read viewModel.getPhoneNumber()
                    viewModelPhone = viewModel.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback22);
            this.submitButton.setOnClickListener(mCallback23);
            // The text watchers call the inverse listeners below on every edit, which keeps the
            // view model in step with what the user types.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelGetStringByIdR_string_auth_welcome);
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        switch(id) {
            case 2:
            {
                // viewModel
                LoginViewModel viewModel = mViewModel;

                // isLoading blocks repeat submissions: it is set to true just before the request
                // starts, and further taps are ignored while it stays set.
                if (viewModel != null && !viewModel.isLoading) {
                    String viewModelPhone = viewModel.getPhoneNumber();
                    boolean viewModelCheckValidPhoneNumber;
                    // An empty phone sets the error text and fails the check. Otherwise it passes
                    // only at length 11 with a leading 7 or 8: "79161234567" passes, while
                    // "9161234567" (10 characters) fails.
                    if (viewModelPhone.length() == 0) {
                        viewModel.phoneError.setValue(viewModel.getContext().getString(R.string.error_empty_field));
                        viewModelCheckValidPhoneNumber = false;
                    } else {
                        // 11 digits starting with 7 or 8
                        viewModelCheckValidPhoneNumber = (kotlin.text.StringsKt.startsWith(viewModelPhone, "7", true) || kotlin.text.StringsKt.startsWith(viewModelPhone, "8", true)) && viewModelPhone.length() == 11;
                    }

                    String viewModelPassword = viewModel.password;
                    boolean viewModelCheckValidPassword = false;
                    // An empty password sets the error text. A non-empty one passes only at 7 or
                    // more characters: "secret1" passes and "secret" fails the check.
                    if (viewModelPassword.length() == 0) {
                        viewModel.passwordError.setValue(viewModel.getContext().getString(R.string.error_empty_field));
                    } else if (viewModelPassword.length() >= 7) {
                        viewModelCheckValidPassword = true;
                    }

                    // both checks run so that both errors can be shown
                    if (viewModelCheckValidPhoneNumber & viewModelCheckValidPassword) {
                        // Both checks passed, so this clears both error texts, builds the request
                        // from the current phone and password, and hands the view model to the
                        // success and error callbacks.
                        viewModel.isLoading = true;
                        viewModel.phoneError.setValue("");
                        viewModel.passwordError.setValue("");
                        TokenPasswordRequestModel model = new TokenPasswordRequestModel(viewModel.getPhoneNumber(), viewModel.password);
                        new AuthUserCall().loadWithCallbacks(model, new LoginSuccessRef(viewModel), new LoginErrorRef(viewModel));
                    }
                }
                break;
            }
            case 1:
            {
                // viewModel
                BaseViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    ActionHandler viewModelActionHandler = viewModel.getEventHandler();
                    // The Event held in Events.recovery has its data replaced with a new
                    // GuIdEvent(0, "") on each tap, before it goes to the handler.
                    Event recoveryEvent = Events.recovery;
                    recoveryEvent.data = new GuIdEvent(0, "");
                    viewModelActionHandler.handle(recoveryEvent);
                }
                break;
            }
        }
    }
    // copies the password field text into viewModel.password
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. If no view model is bound, the edit is dropped.
            String passwordInputAndroidText = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.password = passwordInputAndroidText;
            }
        }
    };
    // copies the phone field text into viewModel.phone
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the password listener; edits are dropped while mViewModel is null.
            String phoneInputAndroidText = TextViewBindingAdapter.getTextString(phoneInput);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.phone = phoneInputAndroidText;
            }
        }
    };
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // dirty flags: 0x1 viewModel, 0x2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
