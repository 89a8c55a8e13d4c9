/*
 * Keeps one TextView in step with a TitleItem's title. The constructor maps one slot, clears its
 * tag, tags the root with this binding and calls invalidateAll to queue the first pass.
 * setViewModel sets bit 1 and requests a rebind, and executeBindings takes and clears the bits
 * under the lock before writing the title. hasPendingBindings reports whether any bit is still
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import app.account.model.TitleItem;

/**
 * Binds a TitleItem's title to one TextView. Bit 1 marks a new item and bit 2 a full rebind; mask
 * 3 covers both.
 */
public class ItemChildHoldsHeaderBindingImpl extends ItemChildHoldsHeaderBinding {

    /**
     * The -1 start value counts as pending until invalidateAll in the constructor replaces it with
     * 2.
     */
    public long dirtyFlags = -1;

    public ItemChildHoldsHeaderBindingImpl(DataBindingComponent bindingComponent, final View view) {
        // One view slot; index 0 is the title TextView.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // Clears the tag that mapBindings used to find the view.
        this.titleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(TitleItem titleItem) {
        this.mViewModel = titleItem;
        synchronized (this) {
            // Only the flag is guarded by the lock. The item is read without it on the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldIndex, Object changedObservable, int changedFieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long pendingDirtyFlags;
        synchronized (this) {
            pendingDirtyFlags = this.dirtyFlags;
            // A setViewModel that runs after this point sets bit 1 again for a later pass.
            this.dirtyFlags = 0;
        }
        String titleItemTitle = null;
        TitleItem titleItem = this.mViewModel;
        // A null item passes a null title to the view.
        if ((pendingDirtyFlags & 3) != 0 && titleItem != null) {
            titleItemTitle = titleItem.title;
        }
        if ((pendingDirtyFlags & 3) != 0) {
            // Example: after setViewModel, 1 & 3 = 1 and the title is written. After
            // invalidateAll, 2 & 3 = 2, which also writes it.
            TextViewBindingAdapter.setText(this.titleText, titleItemTitle);
        }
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
            // Plain assignment drops a pending bit 1. The item is still rebound because bit 2
            // falls inside mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. Only setViewModel stores an item.
        return false;
    }
}
