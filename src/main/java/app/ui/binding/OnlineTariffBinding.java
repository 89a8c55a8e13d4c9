/*
 * Connects the online tariff screen to an OnlineTariffViewModel in both directions. setViewModel()
 * and changes to five observed LiveData fields set bits in dirtyFlags through onFieldChange().
 * executeBindings() reads and clears those bits under the lock, re-registers the observers, and
 * writes phone, error texts, switch state, hint and save button look into the views. Clicks from
 * four DelegatingClickListener instances land in _internalCallbackOnClick. That method either
 * sends an enable request built from tariffInfo or clears errors and validates input. Phone edits
 * flow back through inputFieldTextListener into displayPhone.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.spannable.SpannableHelper;
import app.presentation.base.BaseViewModel;
import app.data.notification.ActiveSmsTariff;
import app.data.notification.ActiveTariffAction;
import app.presentation.smstariffs.OnlineTariffViewModel;
import app.presentation.smstariffs.PauseResumeTariffSuccessHandler;
import app.presentation.smstariffs.PauseResumeTariffErrorHandler;
import app.ui.click.DelegatingClickListener;
import app.net.smstariff.EnableSmsTariffTask;
import ru.priberex.app.R;
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequest;
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequestBody;

/**
 * Binds the online tariff screen to OnlineTariffViewModel. dirtyFlags bits: 1 suspectError, 2
 * actionError, 4 enabled, 8 loading, 16 hasTariff, 32 new view model, 64 full rebind. Every
 * refresh mask in executeBindings() also includes 32 and 64.
 */
public class OnlineTariffBinding extends FragmentOnlineTariffBinding implements DelegatingClickListener.Listener {

    /**
     * Maps layout ids of views without bindings to slots 10 to 13 of the mapBindings() array;
     * slots 0 to 9 hold the bound views.
     */
    public static final SparseIntArray ids = new SparseIntArray();

    // Copies the edited phone text back into the view model
    public InverseBindingListener inputFieldTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(OnlineTariffBinding.this.inputField);
            OnlineTariffViewModel viewModel = OnlineTariffBinding.this.mViewModel;
            if (viewModel != null) {
                // A null text reaches the Kotlin null check, which throws. No rebind is requested,
                // so the model changes without the field being rewritten.
                if (text == null) {
                    Intrinsics.checkNotNullParameter(text, "<set-?>");
                    throw null;
                }
                viewModel.displayPhone = text;
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 64.
     */
    public long dirtyFlags = -1;

    static {
        ids.put(R.id.online_tariff_phone_layout, 10);
        ids.put(R.id.online_tariff_phone_hint_tv, 11);
        ids.put(R.id.online_tariff_actions_title_tv, 12);
        ids.put(R.id.online_tariff_actions_ll, 13);
    }

    public OnlineTariffBinding(DataBindingComponent bindingComponent, final View view) {
        // The count of 14 sizes the array for indices 0 to 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, ids));
    }

    private OnlineTariffBinding(DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // The 5 observed fields are the LiveData slots 0 to 4 registered in executeBindings().
        // Slot 0 of bindings is the root ConstraintLayout.
        super(bindingComponent, view, 5, (TextView) bindings[7], (LinearLayout) bindings[13],
                (TextView) bindings[12], (ImageButton) bindings[1], (Button) bindings[9],
                (TextInputEditText) bindings[3], (TextView) bindings[11], (TextInputLayout) bindings[10],
                (ConstraintLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[6],
                (Switch) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        // Clears the tags that located the bound views once they are captured. The binding is then
        // stored on the root view under the data-binding tag.
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.notificationSwitch.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each number must match a case in _internalCallbackOnClick: 1 back, 2 switch request, 3 first label,
        // 4 save button.
        this.submitListener = new DelegatingClickListener(this, 2);
        this.backListener = new DelegatingClickListener(this, 1);
        this.messageListener = new DelegatingClickListener(this, 4);
        this.toggleListener = new DelegatingClickListener(this, 3);
        // Sets bit 64 so the first executeBindings() pass installs the listeners and fills every view.
        invalidateAll();
    }

    /**
     * submitListener (2) goes on the switch, backListener (1) on the back button, messageListener
     * (4) on the save button, and toggleListener (3) on firstLabel. All are attached in
     * executeBindings().
     */
    public final View.OnClickListener submitListener;
    public final View.OnClickListener backListener;
    public final View.OnClickListener messageListener;
    public final View.OnClickListener toggleListener;

    @Override
    public final void _internalCallbackOnClick(int clickSourceId, View view) {
        // Dispatches on the id given to each listener. Every branch reads mViewModel at click time
        // and does nothing if it is null.
        switch (clickSourceId) {
            case 1:
                BaseViewModel baseViewModel = this.mViewModel;
                if (baseViewModel != null) {
                    // Back navigation is handed to the model's event handler.
                    baseViewModel.getEventHandler().back();
                    return;
                }
                return;
            case 2:
                OnlineTariffViewModel onlineTariffViewModel = this.mViewModel;
                if (onlineTariffViewModel != null) {

                    // A null tariffInfo sends nothing and leaves loading untouched. This branch
                    // does not test loading; executeBindings() makes the switch unclickable while loading is
                    // true.
                    ActiveSmsTariff activeSmsTariff = onlineTariffViewModel.tariffInfo;
                    if (activeSmsTariff != null) {
                        // Setting loading to true makes executeBindings() turn the switch
                        // unclickable and blocks cases 3 and 4 until loading changes.
                        onlineTariffViewModel.loading.setValue(Boolean.valueOf(true));
                        String tariffPhone = activeSmsTariff.phone.toString();
                        int activeTariffId = activeSmsTariff.id;
                        // The request sends 1 only when enabled holds exactly true, and 0 for
                        // false or null. For example, enabled null sends 0.
                        boolean enabledRequested = Intrinsics.areEqual((Boolean) onlineTariffViewModel.enabled.getValue(), (Object) true);
                        Iterable<ActiveTariffAction> tariffActions = activeSmsTariff.actions;
                        // The capacity is the size of actions when it is a collection, otherwise
                        // 10.
                        ArrayList<Integer> tariffActionIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tariffActions, 10));
                        // Codes keep the order of actions, one per ActiveTariffAction, duplicates
                        // included.
                        for (ActiveTariffAction tariffAction : tariffActions) {
                            tariffActionIds.add(tariffAction.actionId);
                        }
                        // The arguments are the tariff phone as text, the tariff id, the 1 or 0
                        // flag, a fixed 0, and the action codes.
                        EnableSmsTariffRequestBody body = new EnableSmsTariffRequestBody(tariffPhone, activeTariffId, enabledRequested ? 1 : 0, 0, tariffActionIds);
                        EnableSmsTariffRequest request = new EnableSmsTariffRequest(onlineTariffViewModel.childAccountId, body);
                        // The task is built with the model's requestTag, and the success and error
                        // handlers each hold the same model.
                        EnableSmsTariffTask task = new EnableSmsTariffTask(onlineTariffViewModel.requestTag);
                        task.loadWithCallbacks(request, new PauseResumeTariffSuccessHandler(onlineTariffViewModel), new PauseResumeTariffErrorHandler(onlineTariffViewModel));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                OnlineTariffViewModel firstLabelViewModel = this.mViewModel;
                // Ignored while loading is exactly true; a null loading value lets the click
                // through. All four error texts are cleared before validation, so errors from an
                // earlier check are not carried over.
                if (firstLabelViewModel != null && !Intrinsics.areEqual(firstLabelViewModel.loading.getValue(), (Object) true)) {
                    firstLabelViewModel.phoneError.setValue("");
                    firstLabelViewModel.tariffIdError.setValue("");
                    firstLabelViewModel.suspectError.setValue("");
                    firstLabelViewModel.actionError.setValue("");
                    if (firstLabelViewModel.isInputValid()) {
                        // Only a valid input raises saveChangesRequest; nothing here sets it back
                        // to false.
                        firstLabelViewModel.saveChangesRequest.setValue(true);
                    }
                    return;
                }
                return;
            case 4:
                OnlineTariffViewModel saveButtonViewModel = this.mViewModel;
                // Uses the same guard and error reset as case 3, but a valid input posts a text to
                // message instead of raising saveChangesRequest.
                if (saveButtonViewModel != null && !Intrinsics.areEqual(saveButtonViewModel.loading.getValue(), (Object) true)) {
                    saveButtonViewModel.phoneError.setValue("");
                    saveButtonViewModel.tariffIdError.setValue("");
                    saveButtonViewModel.suspectError.setValue("");
                    saveButtonViewModel.actionError.setValue("");
                    if (saveButtonViewModel.isInputValid()) {
                        // hasTariff true picks disable_tariff; any other value picks
                        // enable_tariff.
                        int messageTextId = Intrinsics.areEqual((Boolean) saveButtonViewModel.hasTariff.getValue(), (Object) true) ? R.string.disable_tariff : R.string.enable_tariff;
                        saveButtonViewModel.message.setValue(saveButtonViewModel.getStringById(messageTextId));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setViewModel(OnlineTariffViewModel onlineTariffViewModel) {
        // Assigned before the flag is set, so the next executeBindings() pass reads the new model.
        this.mViewModel = onlineTariffViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Index 0 in executeBindings() is suspectError; its change sets bit 1. Only field id 0 marks the binding
     * dirty.
     */
    public final boolean onChangeViewModelSuspectError(int changedFieldId) {
        if (changedFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, actionError: a change sets bit 2.
     */
    public final boolean onChangeViewModelActionError(int changedFieldId) {
        if (changedFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, enabled: a change sets bit 4, which refreshes the switch state and the hint.
     */
    public final boolean onChangeViewModelEnabled(int changedFieldId) {
        if (changedFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, loading: a change sets bit 8, which refreshes the switch's clickability.
     */
    public final boolean onChangeViewModelLoading(int changedFieldId) {
        if (changedFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, hasTariff: a change sets bit 16, which refreshes the save button, the switch and the
     * hint visibility.
     */
    public final boolean onChangeViewModelHasTariff(int changedFieldId) {
        if (changedFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldIndex, Object changedObservable, int changedFieldId) {
        switch (localFieldIndex) {
            case 0:
                return onChangeViewModelSuspectError(changedFieldId);
            case 1:
                return onChangeViewModelActionError(changedFieldId);
            case 2:
                return onChangeViewModelEnabled(changedFieldId);
            case 3:
                return onChangeViewModelLoading(changedFieldId);
            case 4:
                return onChangeViewModelHasTariff(changedFieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long pendingDirtyFlags;
        synchronized (this) {
            pendingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnlineTariffViewModel onlineTariffViewModel = this.mViewModel;
        String suspectErrorText;
        String actionErrorText;
        String hint;
        boolean checked;
        CharSequence title;
        boolean visible;
        String saveButtonText;
        String cleanPhone;
        int saveButtonTint;
        boolean clickable;
        // Mask 127 is every bit from 1 to 64, so the else branch runs only when no bit is pending.
        if ((pendingDirtyFlags & 127) != 0) {
            if ((pendingDirtyFlags & 97) != 0) {
                LiveData suspectErrorLiveData = null;
                if (onlineTariffViewModel != null) {
                    suspectErrorLiveData = onlineTariffViewModel.suspectError;
                }
                // Registering slot 0 routes suspectError changes to onFieldChange(0, ...). With no
                // model, null is registered, any earlier observer is dropped, and the text becomes
                // null.
                updateLiveDataRegistration(0, suspectErrorLiveData);
                if (suspectErrorLiveData != null) {
                    suspectErrorText = (String) suspectErrorLiveData.getValue();
                } else {
                    suspectErrorText = null;
                }
            } else {
                suspectErrorText = null;
            }
            if ((pendingDirtyFlags & 98) != 0) {
                LiveData actionErrorLiveData = null;
                if (onlineTariffViewModel != null) {
                    actionErrorLiveData = onlineTariffViewModel.actionError;
                }
                updateLiveDataRegistration(1, actionErrorLiveData);
                if (actionErrorLiveData != null) {
                    actionErrorText = (String) actionErrorLiveData.getValue();
                } else {
                    actionErrorText = null;
                }
            } else {
                actionErrorText = null;
            }
            if ((pendingDirtyFlags & 100) != 0) {
                LiveData enabledStateLiveData = null;
                if (onlineTariffViewModel != null) {
                    enabledStateLiveData = onlineTariffViewModel.enabled;
                }
                updateLiveDataRegistration(2, enabledStateLiveData);
                // A null enabled value unboxes to false, so notEnabled is true. Enabled true gives
                // resume_tariff as the hint and checked false; enabled false or null gives
                // pause_tariff and checked true.
                boolean notEnabled = !ViewDataBinding.safeUnbox(enabledStateLiveData != null ? (Boolean) enabledStateLiveData.getValue() : null);
                if ((pendingDirtyFlags & 100) != 0) {
                    if (notEnabled) {
                        pendingDirtyFlags |= 256;
                    } else {
                        pendingDirtyFlags |= 128;
                    }
                }
                hint = this.hintText.getResources().getString(notEnabled ? R.string.pause_tariff : R.string.resume_tariff);
                checked = ViewDataBinding.safeUnbox(Boolean.valueOf(notEnabled));
            } else {
                hint = null;
                checked = false;
            }
            // The title and the clean phone are plain reads, not observed. They refresh only with
            // a new model or a full rebind (mask 96).
            if ((pendingDirtyFlags & 96) != 0 && onlineTariffViewModel != null) {
                title = onlineTariffViewModel.title;
                cleanPhone = onlineTariffViewModel.getCleanPhone();
            } else {
                title = null;
                cleanPhone = null;
            }
            if ((pendingDirtyFlags & 104) != 0) {
                LiveData loadingLiveData = null;
                if (onlineTariffViewModel != null) {
                    loadingLiveData = onlineTariffViewModel.loading;
                }
                updateLiveDataRegistration(3, loadingLiveData);
                // The negation of loading, with null treated as false: loading true gives false,
                // and loading false or null gives true.
                clickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null)));
            } else {
                clickable = false;
            }
            if ((pendingDirtyFlags & 112) != 0) {
                LiveData hasTariffLiveData = null;
                if (onlineTariffViewModel != null) {
                    hasTariffLiveData = onlineTariffViewModel.hasTariff;
                }
                updateLiveDataRegistration(4, hasTariffLiveData);
                Boolean hasTariff;
                if (hasTariffLiveData != null) {
                    hasTariff = (Boolean) hasTariffLiveData.getValue();
                } else {
                    hasTariff = null;
                }
                // hasTariff true gives the disable text, the red124 tint, and a visible switch and
                // hint. False or null gives the enable text, green579, and both hidden.
                boolean tariffEnabled = ViewDataBinding.safeUnbox(hasTariff);
                visible = ViewDataBinding.safeUnbox(hasTariff);
                if ((pendingDirtyFlags & 112) != 0) {
                    if (tariffEnabled) {
                        pendingDirtyFlags |= 1024 | 4096;
                    } else {
                        pendingDirtyFlags |= 512 | 2048;
                    }
                }
                saveButtonText = this.saveButton.getResources().getString(tariffEnabled ? R.string.disable : R.string.enable);
                saveButtonTint = ViewDataBinding.getColorFromResource(this.saveButton, tariffEnabled ? R.color.red124 : R.color.green579);
            } else {
                visible = false;
                saveButtonText = null;
                saveButtonTint = 0;
            }
        } else {
            visible = false;
            saveButtonText = null;
            clickable = false;
            suspectErrorText = null;
            saveButtonTint = 0;
            cleanPhone = null;
            actionErrorText = null;
            hint = null;
            checked = false;
            title = null;
        }
        // titleText shows the actionError text.
        if ((pendingDirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.titleText, actionErrorText);
        }
        // Bit 64 comes only from invalidateAll(), so these four listeners are attached on a full
        // rebind, not on every change.
        if ((pendingDirtyFlags & 64) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.saveButton.setOnClickListener(this.messageListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.inputFieldTextListener);
            this.firstLabel.setOnClickListener(this.toggleListener);
        }
        if ((pendingDirtyFlags & 112) != 0) {
            this.saveButton.setBackgroundTintList(ColorStateList.valueOf(saveButtonTint));
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
            SpannableHelper.setVisible(this.notificationSwitch, visible);
            SpannableHelper.setVisible(this.hintText, visible);
        }
        if ((pendingDirtyFlags & 96) != 0) {
            // The phone field gets the clean phone and errorText gets the model's title.
            TextViewBindingAdapter.setText(this.inputField, cleanPhone);
            TextViewBindingAdapter.setText(this.errorText, title);
        }
        if ((pendingDirtyFlags & 97) != 0) {
            // secondLabel shows the suspectError text.
            TextViewBindingAdapter.setText(this.secondLabel, suspectErrorText);
        }
        if ((pendingDirtyFlags & 100) != 0) {
            CompoundButton compoundButton = this.notificationSwitch;
            if (compoundButton.isChecked() != checked) {
                compoundButton.setChecked(checked);
            }
            TextViewBindingAdapter.setText(this.hintText, hint);
        }
        if ((pendingDirtyFlags & 104) != 0) {
            View switchView = this.notificationSwitch;
            // The switch listener is reattached with each loading change, and clickable follows
            // loading. Case 2 of _internalCallbackOnClick relies on this instead of testing
            // loading itself.
            switchView.setOnClickListener(this.submitListener);
            switchView.setClickable(clickable);
        }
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
        synchronized (this) {
            // Overwrites pending bits with 64. Every read and write mask includes 64, so the full
            // pass still refreshes everything those bits covered.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

}
