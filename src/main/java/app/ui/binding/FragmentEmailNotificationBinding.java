/*
 * Binds the notification settings layout directly, without an abstract base. Two LiveData fields
 * are observed: a change to email or notifyEnabled reaches onFieldChange, which sets a dirty bit,
 * and executeBindings then re-registers the LiveData, reads the current values and pushes them
 * into the input and the switch. Text the user types flows back into viewModel.email through
 * emailInputTextListener. invalidateAll must run before the first pass, because only its 0x8 bit
 * attaches the click listeners and the text watcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.click.DelegatingClickListener;
import app.ui.notification.NotificationSettingsViewModel;
import ru.priberex.app.R;

/**
 * Binds the e-mail notification screen: the address field is bound both ways to the view model's
 * email, the switch shows notifyEnabled, and a tap on the switch sends the setting (1 on, 0 off).
 */
public class FragmentEmailNotificationBinding extends ViewDataBinding implements DelegatingClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the address layout is looked up by id, into slot 4 of the five-slot array. The
        // constructor never reads slot 4 back.
        sViewsWithIds.put(R.id.email_address_layout, 4);
    }
    public final TextView backView;
    public final TextInputEditText emailInput;
    public final Switch notificationSwitch;
    public NotificationSettingsViewModel mViewModel;
    /**
     * Both listeners are created by field initialisers, which run before the constructor body, so
     * they exist by the time invalidateAll's first pass attaches them.
     */
    public final View.OnClickListener backListener = new DelegatingClickListener(this, 1);
    public final View.OnClickListener switchListener = new DelegatingClickListener(this, 2);
    // dirty flags: 0x1 email, 0x2 notifyEnabled, 0x4 view model, 0x8 full rebind
    public long mDirtyFlags = -1L;

    // Copies the typed address into the view model's email
    public InverseBindingListener emailInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            NotificationSettingsViewModel viewModel = FragmentEmailNotificationBinding.this.mViewModel;
            if (viewModel != null) {
                // Writing email notifies its LiveData observer, so onFieldChange marks bit 0x1 and
                // the next pass writes the same text back into the input.
                viewModel.email.setValue(TextViewBindingAdapter.getTextString(FragmentEmailNotificationBinding.this.emailInput));
            }
        }
    };

    public FragmentEmailNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentEmailNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: email (0) and notifyEnabled (1).
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.backView = (TextView) bindings[1];
        this.backView.setTag(null);
        this.emailInput = (TextInputEditText) bindings[2];
        this.emailInput.setTag(null);
        this.notificationSwitch = (Switch) bindings[3];
        this.notificationSwitch.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public NotificationSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(NotificationSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new model refreshes the email text and the
            // switch and re-registers both LiveData fields against it.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning is enough here because 0x8 also falls in both masks 0xd and 0xe, so a full
            // pass refreshes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Field 0 (email) sets 0x1 and field 1 (notifyEnabled) sets 0x2.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A non-zero fieldId, or a localFieldId above 1, is refused with false and sets no bit.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSettingsViewModel viewModel = mViewModel;
        String email = null;
        boolean notifyEnabled = false;
        // 0xd = email + view model + full rebind
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> emailLiveData = viewModel != null ? viewModel.email : null;
            // Slot 0 here is the local field id that onFieldChange later receives for email.
            updateLiveDataRegistration(0, emailLiveData);
            email = emailLiveData != null ? emailLiveData.getValue() : null;
        }
        // 0xe = notifyEnabled + view model + full rebind
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<Boolean> enabledLiveData = viewModel != null ? viewModel.notifyEnabled : null;
            updateLiveDataRegistration(1, enabledLiveData);
            // safeUnbox turns a null Boolean, which comes from a missing model or an unset value,
            // into false, so the switch then shows off.
            notifyEnabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.backView.setOnClickListener(backListener);
            this.notificationSwitch.setOnClickListener(switchListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // The isChecked test skips setChecked when the switch already matches. For example, a
        // model value of true while the switch is on does nothing.
        if ((dirtyFlags & 0xeL) != 0 && this.notificationSwitch.isChecked() != notifyEnabled) {
            this.notificationSwitch.setChecked(notifyEnabled);
        }
    }

    /**
     * 1 is the back button; 2 is the switch, whose new state picks the notify type.
     */
    @Override
    public final void _internalCallbackOnClick(int clickId, View view) {
        NotificationSettingsViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        if (clickId == 1) {
            viewModel.getEventHandler().back();
        } else {
            // The switch has already toggled when the click arrives, so isChecked gives the new
            // state: turning it on sends 1.
            viewModel.setNotification(this.notificationSwitch.isChecked() ? 1 : 0);
        }
    }
}
