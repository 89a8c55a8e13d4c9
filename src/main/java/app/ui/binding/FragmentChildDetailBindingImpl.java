/*
 * The concrete binding for the list layout. The public constructor finds the views with
 * mapBindings, the private one hands them to the base, and a single dirty flag records whether a
 * rebind is owed. markBindingDirty sets the flag and asks for a rebind, and executeBindings only
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import ru.priberex.app.R;

/**
 * List layout with no binding expressions. Nothing is observed, so the local field count passed to
 * the base is 0.
 */
public class FragmentChildDetailBindingImpl extends FragmentChildDetailBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any non-zero value means a rebind is pending. The constructor's -1 is replaced by 1 at once
     * through markBindingDirty.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // detail_rv takes slot 1 and the root container slot 0, hence the array size of 2.
        sViewsWithIds.put(R.id.detail_rv, 1);
    }

    public FragmentChildDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentChildDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.listContainer.setTag(null);
        // The root's dataBinding tag points back to this object, so the binding can be retrieved
        // from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markBindingDirty();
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
            this.mDirtyFlags = 1;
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
        // The flag is cleared under the same lock that markBindingDirty and hasPendingBindings
        // use, so they agree on its state. Nothing else happens in the pass because no view takes
        // a value.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
