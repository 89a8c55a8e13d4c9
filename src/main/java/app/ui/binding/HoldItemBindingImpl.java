/*
 * Copies four string fields of an OrderItem into the four text views of a row held by the
 * ItemChildHoldBinding base. setViewModel and markAllDirty record changes in dirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes those flags and writes the texts
 * when either low bit is set. The constructor calls markAllDirty, so the first pass fills the row
 * even before any view model arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.model.OrderItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.priberex.app.R;

/**
 * Binds one OrderItem into four text views; no observed fields, so onFieldChange(int, Object, int) never
 * consumes a change.
 */
public class HoldItemBindingImpl extends ItemChildHoldBinding {

    /**
     * Lists views that have ids but no expressions, so mapBindings can place the guideline in slot
     * 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_hold_vertical_gl, 5);
    }
    // 0x1: viewModel changed, 0x2: rebind everything
    public  long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
     @Override
    public void setViewModel(OrderItem viewModel) {
        // Raises bit 1 only; mask 3 in executeBindings() covers both it and a full rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
    public HoldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the row's views into a six-slot array, which the private constructor hands to
        // the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private HoldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, now that they are held as
        // fields.
        titleView.setTag(null);
        subtitleView.setTag(null);
        valueView.setTag(null);
        footerView.setTag(null);
        itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        itemLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 2, so the first executeBindings pass writes all four texts.
        markAllDirty();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setViewModel call made while the texts
        // are being written raises bit 1 again and triggers another pass, so the change is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderItem viewModel = this.mViewModel;
        java.lang.String orderAndDate = null;
        java.lang.String dateCreate = null;
        java.lang.String description = null;
        java.lang.String sum = null;

        if ((dirtyFlags & 3) != 0) {
                // With a null view model all four strings stay null, and each view is given null
                // text rather than keeping the previous row's values.
                if (viewModel != null) {
                    // read viewModel.orderAndDate
                    orderAndDate = viewModel.orderAndDate;
                    // read viewModel.sum
                    sum = viewModel.sum;
                    // read viewModel.description
                    description = viewModel.description;
                    // read viewModel.dateCreate
                    dateCreate = viewModel.dateCreate;
                }
        }
        // For example, after construction the flags are 2, and 2 & 3 = 2, so all four views are
        // written. A later setViewModel gives 1 & 3 = 1, which also rewrites all four.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dateCreate);
            TextViewBindingAdapter.setText(this.subtitleView, description);
            TextViewBindingAdapter.setText(this.valueView, orderAndDate);
            TextViewBindingAdapter.setText(this.footerView, sum);
        }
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
        markAllDirty();
    }
}
