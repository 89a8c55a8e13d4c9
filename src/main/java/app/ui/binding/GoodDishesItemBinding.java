/*
 * Binds one list row that shows a DishGroup's full name in titleView. setViewModel stores the item
 * and sets dirty bit 1, and markBindingDirty (called by the constructor and invalidateAll) sets
 * bit 2. executeBindings copies and clears the flags under the object lock, then writes the text.
 * Either bit makes the next pass rewrite the title. No observables are registered, so a later
 * change to fullName shows only after another setViewModel or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.account.model.DishGroup;

import ru.priberex.app.R;

public class GoodDishesItemBinding extends ItemGoodBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // item_good_dishes has an id but no binding expression, so mapBindings puts it in slot 2
        // and it reaches the parent constructor only as a view reference.
        sViewsWithIds.put(R.id.item_good_dishes, 2);
    }

    public GoodDishesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GoodDishesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 set above with bit 2 and schedules the first pass.
        markBindingDirty();
    }

    @Override
    public void setViewModel(DishGroup viewModel) {
        this.selectedItem = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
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
            // This is an assignment, not an OR: bit 2 already triggers everything bit 1 does, so
            // dropping a pending bit 1 loses nothing.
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
        DishGroup viewModel = this.selectedItem;
        String fullTitle = null;
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves fullTitle null, which clears the title text.
            if (viewModel != null) {
                fullTitle = viewModel.fullName;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, fullTitle);
        }
    }
}
