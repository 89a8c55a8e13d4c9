/*
 * Binds a TitledItem's title and subtitle into two text views of an operation row. The constructor
 * maps five slots, passes four text views to the base class, clears their tags, tags the root with
 * this binding and requests the initial pass. setViewModel sets bit 0x1 under the lock.
 * executeBindings takes and clears the bits, reads the model's getters only when a bit in mask 0x3
 * is set, and writes both texts. The two texts are written crosswise: titleView receives the
 * subtitle and subtitleView receives the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.model.TitledItem;
import ru.priberex.app.R;

/**
 * Binds a TitledItem to an operation row. It has no click handling and no tracked fields.
 */
public class ItemChildDetailFilterBindingImpl extends ItemChildDetailFilterBinding  {
    /**
     * Gives mapBindings the slots of the two views found by id, slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operation_list_tv, 3);
        sViewsWithIds.put(R.id.operation_date_tv, 4);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ItemChildDetailFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root, slots 1 and 2 are the bound text views and slots 3 and 4
        // are views reached by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, slots 1 and 2 are bound text views, and slots 3 and 4 are reached by id.
     */
    private ItemChildDetailFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of this order, titleView ends up as slot 2 and subtitleView as slot 1, while
        // slots 3 and 4 are passed to the base class but not stored.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root is kept here because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so that the initial pass sees every field already set.
        resetDirtyFlags();
    }

    @Override
    public void setViewModel(TitledItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the flag is guarded by the lock. The model is read without it on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the one raised for the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass consumes the all-ones start value, the initial 0x2 or a 0x1 left
            // by a setter.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    public void resetDirtyFlags() {
        // Called from the constructor: the initial flag makes the first pass bind every view.
        synchronized(this) {
            // Plain assignment drops a pending 0x1. The model is still rebound because 0x2 falls
            // inside mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by a setter that runs after this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubtitle = null;
        String viewModelTitle = null;
        TitledItem viewModel = mViewModel;
        // Mask 0x3 means the model changed or this is the initial bind. A null model clears both
        // text views.
        long viewModelFlags = dirtyFlags & 0x3L;

        // The getters are called only on passes that will write the views.
        if (viewModelFlags != 0 && viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
        }
        if (viewModelFlags != 0) {
            // Example: a model with title A and subtitle B gives titleView the text B and
            // subtitleView the text A.
            TextViewBindingAdapter.setText(this.titleView, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. Only setViewModel stores a model.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Queues the same full pass as the constructor does.
        resetDirtyFlags();
    }
    // dirty flags: 0x1 viewModel, 0x2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
