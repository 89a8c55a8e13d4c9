/*
 * Shows a Document's title in one text view. The constructor maps two slots, clears their tags,
 * tags the root with this binding and calls markBindingDirty to queue the first pass. setViewModel
 * sets bit 1 and requests a rebind. executeBindings copies and clears the bits under the lock and
 * writes the title when either bit is set. invalidateAll is the same as markBindingDirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.documents.ui.Document;

/**
 * Binds a Document's title into textView. Bit 1 means the view model was set; bit 2 means the
 * first pass from markBindingDirty.
 */
public class ItemDocumentBindingImpl extends ItemDocumentBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public ItemDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing no id map means only the two bound slots are filled: slot 0 is the root and slot
        // 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // markBindingDirty below overwrites this with 2.
        this.mDirtyFlags = -1;
        this.textView.setTag(null);
        // The root is kept here because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so that the queued pass sees every field already set.
        markBindingDirty();
    }

    @Override
    public void setViewModel(Document viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only the flag is guarded by the lock. The model is read without it on the next pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until a pass consumes bit 1 or bit 2.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markBindingDirty() {
        synchronized (this) {
            // Plain assignment drops a pending bit 1. The model is still rebound because bit 2
            // falls inside mask 3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Queues the same full pass as the constructor does.
        markBindingDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long pendingDirtyFlags;
        synchronized (this) {
            pendingDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mViewModelTitle = null;
        Document viewModel = this.viewModel;
        // Mask 3 matches either bit, and with no view model the title passed is null. Nothing is
        // observed, so a later title change shows only after setViewModel runs again.
        if ((pendingDirtyFlags & 3) != 0) {
            if (viewModel != null) {
                mViewModelTitle = viewModel.getTitle();
            }
        }
        if ((pendingDirtyFlags & 3) != 0) {
            // Example: after setViewModel, 1 & 3 = 1 and the current title is written. A null
            // model writes null.
            TextViewBindingAdapter.setText(this.textView, mViewModelTitle);
        }
    }
}
