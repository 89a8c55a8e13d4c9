/*
 * Binds an AccountItem to a list row by writing its balance, account, holds and name into text
 * views, and by deriving replenishTv's clickability, right drawable and color from hasHolds. The
 * constructor maps the row's views into a 10-slot array, hands them to the superclass by position,
 * tags the root with this binding and calls invalidateAll so that the first pass binds everything.
 * setBillInfo stores the item, sets a dirty bit under the lock and requests a rebind.
 * executeBindings later copies and clears those bits under the same lock and writes the views.
 * mDirtyFlags is the only shared state, and every read or write of it holds the lock on this.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.model.AccountItem;
import ru.priberex.app.R;

public class ItemChildBindingImpl extends ItemChildBinding {
    /**
     * Maps view ids to slot indexes for mapBindings. The static block fills it once per class
     * load, before any constructor can use it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means billInfo changed and bit 2 means a full rebind. Bits 4 to 32 are set during a
     * rebind but never read.
     */
    public long mDirtyFlags = -1L;

    static {
        // Views found by id take slots 6 to 9. The array size of 10 passed below must stay above
        // the highest slot.
        sViewsWithIds.put(R.id.vertical_gl, 6);
        sViewsWithIds.put(R.id.available_money_stats_tv, 7);
        sViewsWithIds.put(R.id.bill_status_tv, 8);
        sViewsWithIds.put(R.id.replenish_tv, 9);
    }

    public ItemChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 5 hold the views the layout binds, and slots 6 to 9 hold the views found
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings_) {
        // Slot 0 is the root ConstraintLayout. The 0 is the number of observed local fields, which
        // fits onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings_[2]
                , (TextView) bindings_[7]
                , (TextView) bindings_[8]
                , (TextView) bindings_[5]
                , (TextView) bindings_[3]
                , (TextView) bindings_[4]
                , (TextView) bindings_[1]
                , (ConstraintLayout) bindings_[0]
                , (TextView) bindings_[9]
                , (Guideline) bindings_[6]
        );
        // Clears the tags that mapBindings read to find these views, so that later code sees no
        // binding tag on them.
        this.balanceTv.setTag(null);
        this.accountTv.setTag(null);
        this.holdsTv.setTag(null);
        this.replenishTv.setTag(null);
        this.nameTv.setTag(null);
        this.headerTv.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the library find the
        // binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so that the rebind it requests sees every field already set.
        invalidateAll();
    }

    /**
     * Sets bit 1, so the next rebind reloads every text and the replenish state.
     */
    @Override
    public void setBillInfo(AccountItem billInfo) {
        // Only the flag is guarded by the lock. The item itself is read without it when the next
        // pass runs.
        this.billInfo = billInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property id 2 is the one raised for billInfo here.
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it at once, so several calls
        // in a row fold into one pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts, including the -1 start value that is still held before
            // invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces pending bits with 2, and the rebind treats that the same as a billInfo change.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock means a setter that runs after this point sets its bit
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Holds the resolved color int for replenishTv. It stays 0 only on passes where mask 3
        // does not match.
        int billInfoHoldsNonEmpty1HoldsTextView36BillInfoHoldsNonE = 0;

        boolean billInfoHoldsNonEmpty = false;
        AccountItem billInfo = this.billInfo;

        String billInfoBalance = null;
        String billInfoName = null;
        String billInfoHolds = null;
        String billInfoAccount = null;
        Drawable replenishTvBillInfoHas95HasGetTextView = null;
        // Mask 3 matches bit 1 or bit 2. After invalidateAll, 2 & 3 = 2, so everything is bound.
        // After setBillInfo, 1 & 3 = 1, so everything is bound as well.
        if ((dirtyFlags & 3) != 0) {
            // With no billInfo, all texts are set to null and hasHolds stays false.
            if (billInfo != null) {
                billInfoBalance = billInfo.balance;
                billInfoName = billInfo.name;
                billInfoHolds = billInfo.holds;
                billInfoAccount = billInfo.account;
                billInfoHoldsNonEmpty = billInfo.hasHolds;
            }
            // hasHolds controls three things on replenishTv together: the warning drawable (null
            // when false), clickability, and the text color (blue728 when true, blue545
            // otherwise).
            if (billInfoHoldsNonEmpty) {
                dirtyFlags |= 8L | 32L;
            } else {
                dirtyFlags |= 4L | 16L;
            }
            if (billInfoHoldsNonEmpty) {
                // The drawable is loaded through the view's context on every matching pass. It
                // stays null when hasHolds is false, which clears the right drawable.
                replenishTvBillInfoHas95HasGetTextView = replenishTv.getContext().getDrawable(R.drawable.ic_warring);
            }
            billInfoHoldsNonEmpty1HoldsTextView36BillInfoHoldsNonE = ViewDataBinding.getColorFromResource(replenishTv, billInfoHoldsNonEmpty ? R.color.blue728 : R.color.blue545);
        }
        // Uses the same mask as the block above, so views are written only on the passes that
        // computed their values.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.balanceTv, billInfoBalance);
            TextViewBindingAdapter.setText(this.accountTv, billInfoAccount);
            TextViewBindingAdapter.setText(this.holdsTv, billInfoHolds);
            this.replenishTv.setClickable(billInfoHoldsNonEmpty);
            TextViewBindingAdapter.setDrawableRight(this.replenishTv, replenishTvBillInfoHas95HasGetTextView);
            this.replenishTv.setTextColor(billInfoHoldsNonEmpty1HoldsTextView36BillInfoHoldsNonE);
            TextViewBindingAdapter.setText(this.nameTv, billInfoName);
        }
    }

    /**
     * Returning false means no field change ever triggers a rebind. Only setBillInfo and
     * invalidateAll do.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
        return false;
    }

    /**
     * Returns false for every id, so generic variable setting has no effect here. Only setBillInfo
     * stores an item.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
