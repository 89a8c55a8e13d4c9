/*
 * Connects the offline tariff views to RenleZoViewModel in both directions. setViewModel,
 * invalidateAll and changes to the observed isEnabled LiveData each set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and rewrites only the views
 * that the bits cover. Edits in the two inputs flow back through the inverse listeners into view
 * model fields. Taps arrive in _internalCallbackOnClick, which checks the progress flag and
 * isInputValid before raising view model events.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.presentation.base.BaseViewModel;
import app.renlezo.ui.RenleZoViewModel;
import app.ui.click.DelegatingClickListener;
import kotlin.jvm.internal.Intrinsics;
import ru.priberex.app.R;

/**
 * Binds the offline tariff screen and is its own click target: the three DelegatingClickListener
 * instances forward here with ids 1, 2 and 3.
 */
public class FragmentOfflineTariffBindingImpl extends FragmentOfflineTariffBinding implements DelegatingClickListener.Listener {

    /**
     * Views listed here are found by id rather than by binding tag; mapBindings places each one in
     * the bindings array at the slot given.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 7 to 12 must match the casts of bindings[7] to bindings[12] in the private
        // constructor; offline_tariff_phone_layout at 7 becomes the TextInputLayout there.
        sViewsWithIds.put(R.id.offline_tariff_phone_layout, 7);
        sViewsWithIds.put(R.id.offline_tariff_phone_hint_tv, 8);
        sViewsWithIds.put(R.id.offline_tariff_send_time_hint_et, 9);
        sViewsWithIds.put(R.id.offline_tariff_send_time_layout, 10);
        sViewsWithIds.put(R.id.offline_tariff_time_hint_et, 11);
        sViewsWithIds.put(R.id.offline_tariff_time_zone_tv, 12);
    }
    /**
     * Built once in the constructor with id 2 and attached to hintView, so a tap on that text runs
     * the confirm branch.
     */
    public final View.OnClickListener confirmClickListener;
    /**
     * Id 3, attached to nextButton; a tap runs the enable branch, which only posts a message to
     * serverError.
     */
    public final View.OnClickListener enableClickListener;
    /**
     * Id 1, attached to backButton; a tap raises the close event.
     */
    public final View.OnClickListener backClickListener;
    /**
     * Installed on phoneInput as the text watcher's change callback, so each edit copies the field
     * text into viewModel.phoneNumber.
     */
    public InverseBindingListener sendTimeInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the field's current text into a String.
            String newValue = TextViewBindingAdapter.getTextString(FragmentOfflineTariffBindingImpl.this.phoneInput);
            RenleZoViewModel holder = FragmentOfflineTariffBindingImpl.this.viewModel;
            // A text change that arrives while no view model is bound is dropped.
            if ((holder != null ? (true) : (false))) {
                holder.phoneNumber = newValue;
            }
        }
    };
    /**
     * Installed on passwordInput in the same way; each edit is copied into viewModel.sendHour.
     */
    public InverseBindingListener timeZoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(FragmentOfflineTariffBindingImpl.this.passwordInput);
            RenleZoViewModel holder = FragmentOfflineTariffBindingImpl.this.viewModel;
            if ((holder != null ? (true) : (false))) {
                holder.sendHour = newValue;
            }
        }
    };
    // 0x1: isEnabled changed, 0x2: viewModel changed, 0x4: rebind everything
    public long dirtyFlags = -1L;
    @Override
    public void setViewModel(RenleZoViewModel viewModel) {
        // Only bit 2 is raised, so a new view model refreshes text fields and enabled state but
        // does not reattach listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Reports property id 4 to registered property callbacks; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so a generic setVariable call never binds a view model; only
        // setViewModel does.
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is handled; any other id returns false as not consumed.
        switch (localFieldId) {
            case 0 :
                // the observed field 0 is the enabled state
                MutableLiveData enabledLiveData = (MutableLiveData) object;
                // The LiveData registered at slot 0 reports here. The cast value is not used,
                // because executeBindings reads isEnabled again from the current view model.
                return onChangeEnabled(fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the library schedule a rebind. Bit 1 then makes the next pass refresh
     * only the button tint and label.
     */
    public final boolean onChangeEnabled(int fieldId) {
        // Only fieldId 0 marks the enabled state dirty; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is pending, including right after construction, where
            // markAllDirty sets bit 4.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits 1 and 2 are replaced by 4, which every mask in
            // executeBindings() includes.
            dirtyFlags = 4;
        }
        // Schedules a pass. With bit 4 alone, every view is still refreshed, because masks 7 and 6
        // both include it.
        requestRebind();
    }
    public FragmentOfflineTariffBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 covers binding indices 0 to 12, the highest being 12 in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentOfflineTariffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observed-field slot used by updateLiveDataRegistration(0, ...).
        // The casts fix which array slot feeds each parameter: bindings[2] becomes hintView and
        // bindings[0] becomes connectLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        backButton.setTag(null);
        nextButton.setTag(null);
        phoneInput.setTag(null);
        connectLayout.setTag(null);
        hintView.setTag(null);
        passwordInput.setTag(null);
        titleView.setTag(null);
        // Tagging the root with this binding lets the library return this existing binding for the
        // root instead of creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        confirmClickListener = new DelegatingClickListener(this, 2);
        enableClickListener = new DelegatingClickListener(this, 3);
        backClickListener = new DelegatingClickListener(this, 1);
        // Runs last so the three listeners already exist when the full rebind attaches them.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes raised while this pass runs stay
        // set for the next pass.
        synchronized (this) {
            // Example: setViewModel sets bit 2 and an isEnabled change then sets bit 1; one pass
            // sees 3 and applies both.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledLiveData = null;
        java.lang.CharSequence titleViewViewModelTitle = null;
        int nextButtonAndroidColorVViewModelEnabledGetValue = 0;
        java.lang.String phoneInputInputvPhoneValue = null;
        java.lang.Boolean vViewModelEnabledGetValue = null;
        // A local copy keeps the whole pass on one view model, even if setViewModel runs on
        // another thread meanwhile.
        RenleZoViewModel viewModel = this.viewModel;
        boolean vViewModelEnabledAndroidDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = false;
        java.lang.String vViewModelEnabledNextButtonGetResourcesGetStringRVStringEnableNextButtonGetResourcesGetStringRVStringDisable = null;
        java.lang.String passwordInputInputvTimeZoneValue = null;

        // Mask 7 is any change; mask 6 is a view model change or full rebind; mask 4 is a full
        // rebind only.
        if ((dirtyFlags & 7) != 0) {
        // A change to isEnabled alone (bit 1) skips this block, so title and input texts are not
        // rewritten then.
        if ((dirtyFlags & 6) != 0) {
            // read viewModel != null ? viewModel.title : null
            titleViewViewModelTitle = (viewModel != null) ? viewModel.title : null;
            // read viewModel != null ? viewModel.vTimeZone : null
            passwordInputInputvTimeZoneValue = viewModel != null ? viewModel.sendHour : null;
            // read viewModel != null ? viewModel.phoneNumber : null
            phoneInputInputvPhoneValue = viewModel != null ? viewModel.phoneNumber : null;
        }

        // read viewModel.isEnabled
        enabledLiveData = viewModel != null ? viewModel.isEnabled : null;
            // Moves the slot 0 observer to the current view model's isEnabled, or drops it when
            // there is no view model, so that later changes arrive through onFieldChange.
            updateLiveDataRegistration(0, enabledLiveData);
            vViewModelEnabledGetValue = enabledLiveData != null ? (java.lang.Boolean) enabledLiveData.getValue() : null;
            // safeUnbox maps null to false. With no view model or an unset isEnabled, the button
            // therefore shows green579 and the enable string, while isEnabled true gives red124
            // and the disable string.
            vViewModelEnabledAndroidDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = ViewDataBinding.safeUnbox(vViewModelEnabledGetValue);
        if((dirtyFlags & 7) != 0) {
            if(vViewModelEnabledAndroidDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
            }
            else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
            }
        }
            // enabled ? R.color.red124 : R.color.green579
            nextButtonAndroidColorVViewModelEnabledGetValue = ViewDataBinding.getColorFromResource(nextButton, vViewModelEnabledAndroidDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue ? R.color.red124 : R.color.green579);
            // enabled ? R.string.disable : R.string.enable
            vViewModelEnabledNextButtonGetResourcesGetStringRVStringEnableNextButtonGetResourcesGetStringRVStringDisable = vViewModelEnabledAndroidDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue ? nextButton.getResources().getString(R.string.disable) : nextButton.getResources().getString(R.string.enable);
        }
        // Listeners are attached only on a full rebind, not on every view model or enabled change.
        if ((dirtyFlags & 4) != 0) {
            // Example: a setViewModel call alone gives flags 2, so this block is skipped and the
            // listeners attached by the first full pass stay in place.
            this.backButton.setOnClickListener(backClickListener);
            // nextButton gets the enable listener (id 3), not the confirm one.
            this.nextButton.setOnClickListener(enableClickListener);
            // The fifth argument is the change callback; the before, on and after hooks stay
            // unset.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, sendTimeInverseListener);
            this.hintView.setOnClickListener(confirmClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, timeZoneInverseListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // ColorStateList.valueOf applies the one chosen color in every button state.
            this.nextButton.setBackgroundTintList(ColorStateList.valueOf(nextButtonAndroidColorVViewModelEnabledGetValue));
            TextViewBindingAdapter.setText(this.nextButton, vViewModelEnabledNextButtonGetResourcesGetStringRVStringEnableNextButtonGetResourcesGetStringRVStringDisable);
        }
        // Inputs are overwritten from the view model only when it is replaced or on a full rebind.
        if ((dirtyFlags & 6) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // echoing back what the user just typed does not reset the cursor.
            TextViewBindingAdapter.setText(this.phoneInput, phoneInputInputvPhoneValue);
            TextViewBindingAdapter.setText(this.passwordInput, passwordInputInputvTimeZoneValue);
            TextViewBindingAdapter.setText(this.titleView, titleViewViewModelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int clickId, android.view.View view) {
        // clickId is the id each DelegatingClickListener was created with: 1 for back, 2 for
        // confirm, 3 for enable.
        switch(clickId) {
            case 1: {
                // viewModel != null
                boolean vHasValueViewModel = false;
                // Held as BaseViewModel, since only getCloseEvent is needed here.
                BaseViewModel viewModel = this.viewModel;
                vHasValueViewModel = viewModel != null;
                // With no view model bound, every click is ignored.
                if (vHasValueViewModel) {
                    viewModel.getCloseEvent().call();
                }
                break;
            }
            case 2: {
                RenleZoViewModel confirmViewModel = this.viewModel;
                // viewModel != null
                boolean vHasValueViewModel = false;
                vHasValueViewModel = confirmViewModel != null;
                if (vHasValueViewModel) {
                    // viewModel.progress.getValue()
                    java.lang.Boolean vViewModelProgressGetValue = confirmViewModel.progress.getValue();
                    java.lang.Boolean trueValue = true;
                    // Acts only when the progress check and isInputValid both pass; otherwise no
                    // error field is touched and no event fires.
                    if (!Intrinsics.areEqual(vViewModelProgressGetValue, trueValue) && confirmViewModel.isInputValid()) {
                        // All three errors are reset before saveChangesRequest fires.
                        confirmViewModel.phoneError.setValue("");
                        confirmViewModel.sendTimeError.setValue("");
                        confirmViewModel.tariffIdError.setValue("");
                        // Observers of saveChangesRequest receive true as the signal to save.
                        confirmViewModel.saveChangesRequest.setValue(trueValue);
                    }
                }
                break;
            }
            case 3: {
                RenleZoViewModel enableViewModel = this.viewModel;
                // viewModel != null
                boolean vHasValueViewModel = false;
                vHasValueViewModel = enableViewModel != null;
                if (vHasValueViewModel) {
                    // viewModel.progress.getValue()
                    java.lang.Boolean vViewModelProgressGetValue = enableViewModel.progress.getValue();
                    java.lang.Boolean trueValue = true;
                    // Same guard as confirm; here the outcome is a message, chosen by the current
                    // isEnabled value.
                    if (!Intrinsics.areEqual(vViewModelProgressGetValue, trueValue) && enableViewModel.isInputValid()) {
                        enableViewModel.phoneError.setValue("");
                        enableViewModel.sendTimeError.setValue("");
                        enableViewModel.tariffIdError.setValue("");
                        // Example: isEnabled true posts the disable_tariff text, while false or
                        // null posts enable_tariff. The text is looked up through getStringById
                        // before it goes to serverError.
                        enableViewModel.serverError.setValue(enableViewModel.getStringById(Intrinsics.areEqual((java.lang.Boolean) enableViewModel.isEnabled.getValue(), trueValue) ? R.string.disable_tariff : R.string.enable_tariff));
                    }
                }
                break;
            }
        }
    }
}
