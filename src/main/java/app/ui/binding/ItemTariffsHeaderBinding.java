/*
 * Binds a header whose only bound view is the title TextView from TitleBaseBinding; setTitle and
 * invalidateAll each request a rebind, and executeBindings copies mTitle into that view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the header row of the SMS tariffs list: its one view shows the title.
 */
public class ItemTariffsHeaderBinding extends TitleBaseBinding {

    // dirty flags: 0x1 title, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ItemTariffsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots by binding position: the root at 0 and the title at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTariffsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.mTitle = title;
        synchronized (this) {
            // Unlike the other bindings' setters, no property change is announced here; only the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a setTitle made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the first pass writes whatever
        // mTitle holds even if setTitle was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
    }
}
