/*
 * Connects the QR code screen's two buttons to its view model. Each button gets a
 * DelegatingClickListener carrying a source id, and taps come back through
 * _internalCallbackOnClick to a switch on that id. Click listeners are set only on a full pass
 * (dirty bit 2, from the constructor or invalidateAll). The pass that setViewModel's bit 1
 * triggers writes nothing. The view model is read from selectedItem at tap time, so replacing it
 * takes effect on the next tap without a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.presentation.base.BaseViewModel;
import app.ui.click.DelegatingClickListener;
import app.ui.qrcode.QrCodeViewModel;

import ru.priberex.app.R;

public class QrCodeBinding extends FragmentQrCodeBinding implements DelegatingClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Title, subtitle and image have ids but no expressions, so they fill slots 3 to 5 and
        // reach the parent constructor only as view references.
        sViewsWithIds.put(R.id.qr_title_tv, 3);
        sViewsWithIds.put(R.id.qr_sub_title_tv, 4);
        sViewsWithIds.put(R.id.qr_code_iv, 5);
    }

    public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (Button) bindings[2], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 belongs to closeButton and 2 to actionButton, matching the cases in
        // _internalCallbackOnTariffClick.
        this.mCallback14 = new DelegatingClickListener(this, 1);
        this.mCallback15 = new DelegatingClickListener(this, 2);
        markBindingDirty();
    }

    @Override
    public void setViewModel(QrCodeViewModel viewModel) {
        this.selectedItem = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        markBindingDirty();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 alone installs the listeners. The listener objects are built once in the
        // constructor, so repeated full passes reattach the same instances.
        if ((dirtyFlags & 2) != 0) {
            this.closeButton.setOnClickListener(this.mCallback14);
            this.actionButton.setOnClickListener(this.mCallback15);
        }
    }

    private void _internalCallbackOnTariffClick(int sourceId, View callbackArg0) {
        boolean mViewModelBooleanFalseMViewModelOnBackPressedViewModelOnClick = true;
        // With no view model set, both cases return without doing anything; ids other than 1 and 2
        // match no case and are ignored.
        switch (sourceId) {
            case 1:
                BaseViewModel baseViewModel = this.selectedItem;
                if (0 == (baseViewModel != null ? (byte) 1 : (byte) 0)) {
                    mViewModelBooleanFalseMViewModelOnBackPressedViewModelOnClick = false;
                }
                if (mViewModelBooleanFalseMViewModelOnBackPressedViewModelOnClick) {
                    baseViewModel.getCloseEvent().call();
                    return;
                }
                return;
            case 2:
                BaseViewModel actionViewModel = this.selectedItem;
                if (0 == (actionViewModel != null ? (byte) 1 : (byte) 0)) {
                    mViewModelBooleanFalseMViewModelOnBackPressedViewModelOnClick = false;
                }
                if (mViewModelBooleanFalseMViewModelOnBackPressedViewModelOnClick) {
                    // Source 2 makes the same getCloseEvent().call() as source 1, so a tap on
                    // actionButton and a tap on closeButton produce the same event.
                    actionViewModel.getCloseEvent().call();
                    return;
                }
                return;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackModelId, View _internalCallbackViewArg0) {
        _internalCallbackOnTariffClick(_internalCallbackModelId, _internalCallbackViewArg0);
    }
}
