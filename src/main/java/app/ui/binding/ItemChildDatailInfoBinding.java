/*
 * Holds the views and the two bound values of the child detail info item. The constructor assigns
 * each view field once from its positional parameters, and subclasses implement the two setters,
 * which store the value and schedule a bind. getStatsInfo and getBillInfo return whatever the
 * setters last stored, which is null until a setter runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.model.AccountItem;
import app.account.model.ScreenActions;

public abstract class ItemChildDatailInfoBinding extends ViewDataBinding {
    /**
     * All view fields are final and are assigned only in the constructor, so a binding never swaps
     * views after it is built.
     */
    public final TextView balanceTv;
    public final TextView dateTv;
    public final TextView feeTv;
    public final TextView hintTv;
    public final TextView limitTv;
    public final TextView noteTv;
    public final TextView replenishTv;
    public final TextView totalTv;
    public final TextView titleTv;
    public final TextView errorTv;
    public final TextView amountTv;
    public final TextView billStatusTv;
    /**
     * The subclass reads mStatsInfo when a click happens and mBillInfo during each bind pass.
     */
    public ScreenActions mStatsInfo;
    public AccountItem mBillInfo;

    /**
     * Fields do not take the parameters of the same name. billStatusTv takes feeTv, amountTv takes
     * noteTv, replenishTv takes errorTv, noteTv takes replenishTv, limitTv takes totalTv, feeTv
     * takes billStatusTv, totalTv takes limitTv, hintTv takes hint2Tv and errorTv takes error2Tv.
     */
    public ItemChildDatailInfoBinding(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , TextView balanceTv
            , TextView amountTv
            , TextView titleTv
            , View hintTv
            , TextView feeTv
            , TextView noteTv
            , TextView errorTv
            , TextView dateTv
            , TextView replenishTv
            , TextView totalTv
            , TextView billStatusTv
            , TextView limitTv
            , TextView hint2Tv
            , TextView error2Tv
    ){
        // The third argument is the number of observed local fields, which the subclass passes as
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceTv = balanceTv;
        this.titleTv = titleTv;
        this.billStatusTv = feeTv;
        this.amountTv = noteTv;
        this.replenishTv = errorTv;
        this.dateTv = dateTv;
        this.noteTv = replenishTv;
        this.limitTv = totalTv;
        this.feeTv = billStatusTv;
        this.totalTv = limitTv;
        this.hintTv = hint2Tv;
        this.errorTv = error2Tv;
    }

    /**
     * The implementation must store the value and mark it dirty. Views only change on the bind
     * pass that follows.
     */
    public abstract void setStatsInfo(ScreenActions statsInfo);

    public abstract void setBillInfo(AccountItem billInfo);

    /**
     * Returns the stored field as it is, without copying it.
     */
    public ScreenActions getStatsInfo() {
        return mStatsInfo;
    }

    public AccountItem getBillInfo() {
        return mBillInfo;
    }
}
