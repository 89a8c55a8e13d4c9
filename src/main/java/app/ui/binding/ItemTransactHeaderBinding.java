/*
 * Shows one OperationItem's title, account, date and time, operation code, sum, device and name in
 * the transaction details header. setViewModel and invalidateAll each mark the flags and request a
 * rebind, and executeBindings takes and clears them and copies the seven strings into their views.
 * The goods list text view is found and exposed but never written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.model.OperationItem;
import ru.priberex.app.R;

/**
 * Binds the header of the transaction details (item_transact_header) from an OperationItem. The
 * "goods" label is shown or hidden by the adapter. Bit 1 means the view model was set; bit 2 a
 * full rebind.
 */
public class ItemTransactHeaderBinding extends ViewDataBinding {
    /**
     * The goods list view is located by its id into slot 8; slots 0 to 7 are located by their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tran_details_goods_list_tv, 8);
    }
    public final LinearLayout mboundView0;
    public final TextView titleView;
    public final TextView accountView;
    public final TextView dateTimeView;
    public final TextView operationCodeView;
    public final TextView sumView;
    public final TextView deviceView;
    public final TextView nameView;
    public final TextView tranDetailsGoodsListTv;
    protected OperationItem mViewModel;
    /**
     * Every bit set until the constructor's invalidateAll leaves exactly 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemTransactHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the seven bound texts and the goods list view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemTransactHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.accountView = (TextView) bindings[2];
        this.dateTimeView = (TextView) bindings[3];
        this.operationCodeView = (TextView) bindings[4];
        this.sumView = (TextView) bindings[5];
        this.deviceView = (TextView) bindings[6];
        this.nameView = (TextView) bindings[7];
        this.tranDetailsGoodsListTv = (TextView) bindings[8];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.accountView.setTag(null);
        this.dateTimeView.setTag(null);
        this.operationCodeView.setTag(null);
        this.sumView.setTag(null);
        this.deviceView.setTag(null);
        this.nameView.setTag(null);
        // Tags the root with this binding so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(OperationItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 to observers of this binding, then asks for the rebind that
        // applies the new item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public OperationItem getViewModel() {
        return mViewModel;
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
            // Assigns rather than ORs, which is harmless because executeBindings treats bits 0x1
            // and 0x2 the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; the item can only be given through setViewModel.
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
            // Clearing inside the lock means a setViewModel during this pass sets a fresh bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // Read once, so all seven strings come from the same item even if setViewModel runs
        // meanwhile.
        OperationItem viewModel = mViewModel;
        String title = null;
        String account = null;
        String dateTime = null;
        String operationCode = null;
        String sum = null;
        String device = null;
        String name = null;
        // A null view model clears every text.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            title = viewModel.getTitle();
            account = viewModel.getAccount();
            dateTime = viewModel.getDateTime();
            operationCode = viewModel.getOperationCode();
            sum = viewModel.getSum();
            device = viewModel.getDevice();
            name = viewModel.getName();
        }
        // Example: after construction the flags are 0x2; setViewModel(item) makes 0x3, the pass
        // writes all seven strings and leaves 0, so hasPendingBindings turns false.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.accountView, account);
            TextViewBindingAdapter.setText(this.dateTimeView, dateTime);
            TextViewBindingAdapter.setText(this.operationCodeView, operationCode);
            TextViewBindingAdapter.setText(this.sumView, sum);
            TextViewBindingAdapter.setText(this.deviceView, device);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
}
