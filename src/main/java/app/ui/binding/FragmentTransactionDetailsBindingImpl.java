/*
 * Connects the transaction details layout to its view model through a single click binding.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and, on a full rebind, attaches the back listener. A
 * tap reaches _internalCallbackOnClick through the DelegatingClickListener and uses whatever view
 * model is set at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.DelegatingClickListener;
import app.ui.transactiondetails.TransactionDetailsViewModel;
import ru.priberex.app.R;

/**
 * Binding of fragment_transaction_details. Its only expression is the back button, which goes back
 * through the view model. Bit 1 means the view model was set; bit 2 a full rebind.
 */
public class FragmentTransactionDetailsBindingImpl extends FragmentTransactionDetailsBinding implements DelegatingClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, at slot 2; slots 0 and 1 hold the root layout and
        // the back button.
        sViewsWithIds.put(R.id.tran_details_goods_rec_iew, 2);
    }
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public FragmentTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count, covering indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots means nothing is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new DelegatingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(TransactionDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings tests only bit 2, so replacing the view model changes no view; the
            // click handler simply reads the new one at tap time.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 to registered property callbacks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; bit 2 is the only bit the binding pass acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; setViewModel is the only way to bind a view model.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set once, on the full rebind; the view model is read at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked, because the only listener is the one created with id 1.
        TransactionDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getEventHandler().back();
        }
    }
}
