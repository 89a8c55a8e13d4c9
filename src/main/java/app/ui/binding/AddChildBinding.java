/*
 * Connects the add-child form to an AccountViewModel. setViewModel() and invalidateAll() set bits
 * in dirtyFlags and request a rebind. executeBindings() then reads and clears those bits under the
 * lock, writes the model's name and email into the two inputs, and on a full rebind attaches the
 * text watchers and the click listener. Edits flow back through the two InverseBindingListener
 * fields into userName and userEmail. A click on the submit button checks both fields, posts error
 * texts for empty ones, and starts an AddChildCall when both are filled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.DelegatingClickListener;
import app.ui.settings.account.AccountViewModel;
import app.ui.settings.account.AddChildSuccessRef;
import app.ui.settings.account.AddChildErrorRef;
import app.network.request.AddChildCall;
import kotlin.jvm.internal.Intrinsics;
import ru.priberex.app.R;
import ru.priberex.app.data.model.net.child.AddChildRequest;

public class AddChildBinding extends AbstractAddChildBinding implements DelegatingClickListener.Listener {

    /**
     * Maps layout ids of views that have no binding expressions to slots 4 to 9 of the array built
     * by mapBindings(). Slots 0 to 3 are filled from the bound views.
     */
    public static final SparseIntArray ids = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 2.
     */
    public long dirtyFlags = -1;
    public final ScrollView scrollView;

    static {
        ids.put(R.id.logo, 4);
        ids.put(R.id.user_settings_exit_tv, 5);
        ids.put(R.id.add_child_headline, 6);
        ids.put(R.id.add_child_sub_headline, 7);
        ids.put(R.id.add_child_account_layout, 8);
        ids.put(R.id.add_child_code_word_layout, 9);
    }

    public AddChildBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 10 sizes the bindings array to hold the indices 0 to 9 used by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, ids));
    }

    /**
     * Casts each slot to the type its index holds: 0 scroll view, 1 account input, 2 code word
     * input, 3 button, and 4 to 9 from ids. A type mismatch fails here with ClassCastException.
     */
    private AddChildBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[8],
                (Button) bindings[3],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[4],
                (TextView) bindings[5]
        );
        // Clears the tags that located these views once the views are captured.
        this.accountInput.setTag(null);
        this.submitButton.setTag(null);
        this.codeWordInput.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view under the data-binding tag so it can be found from
        // the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The only listener; _internalCallbackOnClick ignores its number.
        this.submitListener = new DelegatingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(AccountViewModel accountViewModel) {
        // Bit 1 marks a new model. executeBindings() tests it with mask 3, so the next pass
        // rewrites both inputs from the model without reinstalling the listeners.
        this.viewModel = accountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int clickSourceId, View view) {
        // Nothing happens when there is no model or loggingOut is already true. A passing check
        // sets loggingOut before sending, so repeat clicks send nothing until loggingOut goes
        // false again.
        AccountViewModel vm = this.viewModel;
        if (vm != null && !vm.loggingOut) {

            boolean userNameFilled;
            // Both fields are checked even when the first is empty, so both errors can show at
            // once. A name error goes to accountError and an email error goes to statusMessage.
            if (vm.userName.length() == 0) {
                userNameFilled = false;
            } else {
                userNameFilled = true;
            }
            if (!userNameFilled) {
                vm.accountError.setValue(AccountViewModel.getString(vm,R.string.error_empty_field));
            }

            boolean userEmailFilled;
            if (vm.userEmail.length() == 0) {
                userEmailFilled = false;
            } else {
                userEmailFilled = true;
            }
            if (!userEmailFilled) {
                vm.statusMessage.setValue(AccountViewModel.getString(vm, R.string.error_empty_field));
            }
            if (userNameFilled && userEmailFilled) {
                // Set before the request starts so a second click is ignored. Both error texts are
                // then cleared to empty strings.
                vm.loggingOut = true;
                vm.accountError.setValue("");
                vm.statusMessage.setValue("");
                AddChildRequest request = new AddChildRequest(vm.userName, vm.userEmail);
                AddChildCall call = new AddChildCall();
                // The result arrives through AddChildSuccessRef or AddChildErrorRef, and each
                // holds the same view model.
                call.loadWithCallbacks(request, new AddChildSuccessRef(vm), new AddChildErrorRef(vm));
            }
        }
    }

    @Override
    public void executeBindings() {
        long pendingDirtyFlags;
        // Flags are copied and cleared under the lock, so a change made during this pass marks a
        // fresh rebind.
        synchronized (this) {
            pendingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelUserEmail = null;
        String viewModelUserName = null;
        AccountViewModel addChildViewModel = this.viewModel;
        // Mask 3 covers bit 1 (new model) and bit 2 (invalidateAll()). With no model, both inputs
        // are set to null text.
        if ((pendingDirtyFlags & 3) != 0 && addChildViewModel != null) {
            viewModelUserName = addChildViewModel.userName;
            viewModelUserEmail = addChildViewModel.userEmail;
        }
        if ((pendingDirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, viewModelUserName);
            TextViewBindingAdapter.setText(this.codeWordInput, viewModelUserEmail);
        }
        // Bit 2 comes only from invalidateAll(), so the listeners are attached on the first pass
        // and not on each setViewModel(). For example, flags 1 give 1 & 3 = 1, so the texts
        // refresh, and 1 & 2 = 0, so the listeners are left untouched.
        if ((pendingDirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, this.mboundView0);
            this.submitButton.setOnClickListener(this.submitListener);
            TextViewBindingAdapter.setTextWatcher(this.codeWordInput, null, null, null, this.mboundView2);
        }
    }

    /**
     * Copies each edit of the account input into userName of the current model without requesting
     * a rebind. With no model, the edit is dropped.
     */
    public InverseBindingListener mboundView0 = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(AddChildBinding.this.accountInput);
            AccountViewModel viewModel = AddChildBinding.this.viewModel;
            if (viewModel != null) {
                if (textString != null) {
                    viewModel.userName = textString;
                } else {
                    // A null text reaches the Kotlin null check, which throws.
                    Intrinsics.checkNotNullParameter(textString, "<set-?>");
                    throw null;
                }
            }
        }
    };

    /**
     * Works like mboundView0 but writes the code word input into userEmail.
     */
    public InverseBindingListener mboundView2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(AddChildBinding.this.codeWordInput);
            AccountViewModel viewModel = AddChildBinding.this.viewModel;
            if (viewModel != null) {
                if (textString != null) {
                    viewModel.userEmail = textString;
                } else {
                    Intrinsics.checkNotNullParameter(textString, "<set-?>");
                    throw null;
                }
            }
        }
    };

    /**
     * Set once in the constructor and attached to the submit button in executeBindings().
     */
    public final View.OnClickListener submitListener;

    @Override
    public boolean onFieldChange(int localFieldIndex, Object changedObservable, int changedFieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings().
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // Overwrites pending bits; mask 3 in executeBindings() still refreshes both inputs.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
