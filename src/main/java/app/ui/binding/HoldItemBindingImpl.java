package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.model.OrderItem;
import m.b.k.o_2;
import ru.priberex.app.R;

/**
 * Binds one OrderItem into four text views; no observed fields, so a(int, Object, int) never
 * consumes a change.
 */
public class HoldItemBindingImpl extends DetailBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 5 must match the Guideline cast of bindings[5] in the private constructor.
        sViewsWithIds.put(R.id.item_hold_vertical_gl, 5);
    }
    // 0x1: viewModel changed, 0x2: rebind everything
    public  long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
     @Override
    public void setViewModel(OrderItem viewModel) {
        // Raises bit 1 only; mask 3 in a() covers both it and a full rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        a(2);
        super.d();
    }
    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void markAllDirty() {
        synchronized (this) {
            // Assigns bit 2 and drops the -1 start value.
            dirtyFlags = 2;
        }
        d();
    }
    public HoldItemBindingImpl(m.k.e bindingComponent, View root) {
        // 6 covers binding indices 0 to 5, the highest being the guideline at 5.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 6, sViewsWithIds));
    }
    private HoldItemBindingImpl(m.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        titleView.setTag(null);
        subtitleView.setTag(null);
        valueView.setTag(null);
        footerView.setTag(null);
        // Index 0 is the root layout, kept as its own field.
        itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        itemLayout.setTag(null);
        root.setTag(m.k.k.a.dataBinding, this);
        markAllDirty();
    }
    @Override
    public void a() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setViewModel during binding leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderItem viewModel = this.viewModel;
        java.lang.String orderAndDate = null;
        java.lang.String dateCreate = null;
        java.lang.String description = null;
        java.lang.String sum = null;

        if ((dirtyFlags & 3) != 0) {
                // With a null view model all four texts are set to null.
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
        if ((dirtyFlags & 3) != 0) {
            o_2.a(this.titleView, dateCreate);
            o_2.a(this.subtitleView, description);
            o_2.a(this.valueView, orderAndDate);
            o_2.a(this.footerView, sum);
        }
    }
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
