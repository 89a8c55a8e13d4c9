/*
 * Binds an AccountItem's texts and warning state into the detail info views, and routes five click
 * listeners to the actions held in a ScreenActions. Each setter stores its value, sets a dirty bit
 * under the lock and requests a rebind. executeBindings copies and clears the bits, rewrites the
 * texts and dateTv's warning look when billInfo changed or on the initial pass, and attaches the
 * four fixed listeners only on the initial pass. Clicks come back through _internalCallbackOnClick
 * with the listener's id, and it reads mStatsInfo, plus mBillInfo for id 2, at click time. The
 * constructor creates all listeners before resetDirtyFlags, because the pass it requests attaches
 * them.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.model.AccountItem;
import app.account.model.ScreenActions;
import app.ui.click.DelegatingClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ru.priberex.app.R;

/**
 * Binds an AccountItem and a ScreenActions to the child detail info item. Click ids map to views as follows: 1
 * titleTv, 2 dateTv, 3 limitTv, 4 feeTv, 5 hintTv. All five go through _internalCallbackOnClick.
 */
public class ItemChildDatailInfoBindingImpl extends ItemChildDatailInfoBinding implements DelegatingClickListener.Listener {
    /**
     * These ids take slots 10 to 14 of the bindings array. The size 15 passed in the public
     * constructor must stay above the largest slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Runs once when the class loads, before any constructor passes the map to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.school_number_tv, 10);
        sViewsWithIds.put(R.id.available_money_stats_tv, 11);
        sViewsWithIds.put(R.id.bill_status_tv, 12);
        sViewsWithIds.put(R.id.untie_tv, 13);
        sViewsWithIds.put(R.id.background_buttons_v, 14);
    }
    /**
     * Holds the root ConstraintLayout from slot 0, because the base class keeps no field for it.
     */
    public final ConstraintLayout mboundView0;
    /**
     * The listeners are created once, so every bind pass reattaches the same instances.
     */
    public final View.OnClickListener mCallback37;
    public final View.OnClickListener mCallback39;
    public final View.OnClickListener mCallback40;
    public final View.OnClickListener mCallback38;
    public final View.OnClickListener mCallback36;

    public ItemChildDatailInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 9 hold the views the layout binds, and slots 10 to 14 hold the views found
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Views are picked by slot and passed by position. The order here must match the base
     * constructor's parameters, or views end up in the wrong fields.
     */
    private ItemChildDatailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (View) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views.
        this.balanceTv.setTag(null);
        this.titleTv.setTag(null);
        this.amountTv.setTag(null);
        this.replenishTv.setTag(null);
        this.dateTv.setTag(null);
        this.noteTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.limitTv.setTag(null);
        this.feeTv.setTag(null);
        this.hintTv.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries the id that _internalCallbackOnClick switches on. Field numbers and ids
        // differ (mCallback36 is id 1), so always match on the id.
        this.mCallback37 = new DelegatingClickListener(this, 4);
        this.mCallback39 = new DelegatingClickListener(this, 2);
        this.mCallback40 = new DelegatingClickListener(this, 5);
        this.mCallback38 = new DelegatingClickListener(this, 3);
        this.mCallback36 = new DelegatingClickListener(this, 1);
        // Runs last so that the initial pass it requests sees every listener field already
        // assigned.
        resetDirtyFlags();
    }

    @Override
    public void setBillInfo(AccountItem BillInfo) {
        // This only marks flag 0x1. The views change on the next bind pass, not here.
        this.mBillInfo = BillInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is raised for billInfo, and id 1 for statsInfo in setStatsInfo.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStatsInfo(ScreenActions StatsInfo) {
        // Flag 0x2 makes hasPendingBindings() true, but no branch of executeBindings() tests it, so a new ScreenActions redraws
        // nothing. Actions are read when a click happens, so the new ones still take effect.
        this.mStatsInfo = StatsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter bit, the initial 0x4 or the all-ones start value has not yet
            // been consumed by a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    public void resetDirtyFlags() {
        // Called from the constructor: the initial flag makes the first pass bind every view.
        synchronized(this) {
            // Plain assignment drops a pending 0x1 or 0x2. billInfo is still rebound because 0x4
            // falls inside the 0x5 mask.
            mDirtyFlags = 0x4L;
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
        // Gives the same result as the constructor's first pass: texts are rewritten and all
        // listeners are reattached.
        resetDirtyFlags();
    }

    /**
     * Flags are copied and cleared under the lock. A setter running during this pass sets its flag
     * again for a later pass instead of having it wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String billInfoBalance = null;
        boolean billInfoIsNeedWarning = false;
        Drawable billInfoIsNeedWarningIcWarringNull = null;
        String billInfoHolds = null;
        // Holds the resolved color int for dateTv, chosen between blue728 and blue545.
        int billInfoIsNeedWarningViewCardUntieBillStatusTvIntBlue728ViewCardUntieBillStatusTvIntBlue545 = 0;
        AccountItem billInfo = mBillInfo;
        String billInfoAccount = null;
        String billInfoName = null;

        // Mask 0x5 means billInfo changed or this is the initial bind. A null billInfo leaves
        // every text null, shows no warning icon, uses blue545 and makes dateTv not clickable.
        if ((dirtyFlags & 0x5L) != 0) {

                if (billInfo != null) {
                    // read billInfo.balance
                    billInfoBalance = billInfo.balance;
                    // read billInfo.holds
                    billInfoHolds = billInfo.holds;
                    // read billInfo.account
                    billInfoAccount = billInfo.account;
                    // read billInfo.isNeedWarning
                    billInfoIsNeedWarning = billInfo.hasHolds;
                    // read billInfo.name
                    billInfoName = billInfo.name;
                }
            // Bits 0x8 to 0x40 record which branch was taken. Only the local copy changes, so
            // mDirtyFlags is unaffected.
            if((dirtyFlags & 0x5L) != 0) {
                if(billInfoIsNeedWarning) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read billInfo.isNeedWarning ? @drawable/ic_warring : null
                billInfoIsNeedWarningIcWarringNull = ((billInfoIsNeedWarning) ? (this.dateTv.getContext().getDrawable(R.drawable.ic_warring)) : (null));
                // read billInfo.isNeedWarning ? @color/blue728 : @color/blue545
                billInfoIsNeedWarningViewCardUntieBillStatusTvIntBlue728ViewCardUntieBillStatusTvIntBlue545 = ViewDataBinding.getColorFromResource(this.dateTv, (billInfoIsNeedWarning) ? (R.color.blue728) : (R.color.blue545));
        }

        // After setBillInfo alone, 0x1 & 0x5 = 1 and the views are rewritten. After setStatsInfo
        // alone, 0x2 & 0x5 = 0 and nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.balanceTv, billInfoBalance);
            TextViewBindingAdapter.setText(this.amountTv, billInfoAccount);
            TextViewBindingAdapter.setText(this.replenishTv, billInfoHolds);
            // A null drawable removes any right icon left over from a card that had a warning.
            TextViewBindingAdapter.setDrawableRight(this.dateTv, billInfoIsNeedWarningIcWarringNull);
            this.dateTv.setTextColor(billInfoIsNeedWarningViewCardUntieBillStatusTvIntBlue728ViewCardUntieBillStatusTvIntBlue545);
            // setOnClickListener makes a view clickable, so setClickable must come after it, or a
            // card without a warning would still react.
            this.dateTv.setOnClickListener(mCallback39);
            // The listener is always attached, so clickability alone decides whether dateTv
            // reacts. Only a card with a warning opens holds.
            this.dateTv.setClickable(billInfoIsNeedWarning);
            // noteTv is the view the base constructor received as replenishTv, and it shows the
            // account name.
            TextViewBindingAdapter.setText(this.noteTv, billInfoName);
        }
        // The other four listeners never change, so they are set only on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            // On the initial pass, 0x4 & 0x4 is nonzero. A later setBillInfo gives 0x1, which
            // skips this block, and the listeners stay attached.
            this.titleTv.setOnClickListener(mCallback36);
            this.limitTv.setOnClickListener(mCallback38);
            this.feeTv.setOnClickListener(mCallback37);
            this.hintTv.setOnClickListener(mCallback40);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        // An id outside 1 to 5 matches no case, and the click does nothing.
        switch(id) {
            // Id 4 comes from mCallback37 on feeTv and runs replenishAction.
            case 4:
            {
                // statsInfo
                ScreenActions statsInfo = mStatsInfo;
                // A null statsInfo or a null action makes the click do nothing.
                if (statsInfo != null) {
                    // statsInfo.replenishAction
                    Function0<Unit> statsInfoReplenishAction = statsInfo.replenishAction;
                    if (statsInfoReplenishAction != null) {
                        statsInfoReplenishAction.invoke();
                    }
                }
                break;
            }
            // Id 2 comes from mCallback39 on dateTv, which is clickable only when the card has a
            // warning.
            case 2:
            {
                // billInfo
                AccountItem billInfo = mBillInfo;
                // statsInfo
                ScreenActions statsInfo = mStatsInfo;
                if (statsInfo != null) {
                    // statsInfo.holdsAction
                    Function1<String, Unit> statsInfoHoldsAction = statsInfo.holdsAction;
                    // Both the action and billInfo must be present. The action receives
                    // accountId turned into text.
                    if (statsInfoHoldsAction != null && billInfo != null) {
                        // statsInfo.holdsAction(billInfo.accountId)
                        statsInfoHoldsAction.invoke(String.valueOf(billInfo.accountId));
                    }
                }
                break;
            }
            // Id 5 comes from mCallback40 on hintTv and runs serviceAction.
            case 5:
            {
                // statsInfo
                ScreenActions statsInfo = mStatsInfo;
                if (statsInfo != null) {
                    // statsInfo.serviceAction
                    Function0<Unit> statsInfoServiceAction = statsInfo.serviceAction;
                    if (statsInfoServiceAction != null) {
                        statsInfoServiceAction.invoke();
                    }
                }
                break;
            }
            // Id 3 comes from mCallback38 on limitTv and runs qrCodeAction.
            case 3:
            {
                // statsInfo
                ScreenActions statsInfo = mStatsInfo;
                if (statsInfo != null) {
                    // statsInfo.qrCodeAction
                    Function0<Unit> statsInfoQrCodeAction = statsInfo.qrCodeAction;
                    if (statsInfoQrCodeAction != null) {
                        statsInfoQrCodeAction.invoke();
                    }
                }
                break;
            }
            // Id 1 comes from mCallback36 on titleTv and runs backAction.
            case 1:
            {
                // statsInfo
                ScreenActions statsInfo = mStatsInfo;
                if (statsInfo != null) {
                    // statsInfo.backAction
                    Function0<Unit> statsInfoBackAction = statsInfo.backAction;
                    if (statsInfoBackAction != null) {
                        statsInfoBackAction.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 billInfo, 0x2 statsInfo, 0x4 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
