/*
 * Declares the abstract binding for the child account card. The constructor takes ten views,
 * stores nine of them, some under two field names, and leaves setBillInfo to a subclass, which
 * fills billInfo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.account.model.AccountItem;

/**
 * Base for the child card (item_child). The adapter wires three actions: firstAction is the
 * replenish button, secondAction the card itself (it opens the detail) and thirdAction the holds
 * link, which the binding shows with a warning when the account has holds (replenishTv).
 */
public abstract class ItemChildBinding extends ViewDataBinding {
    /**
     * Two pairs of fields name the same view: replenishTv and thirdAction both hold holdsLinkTv,
     * and balanceTv and accentText both hold balanceTv, so a change made through one field shows
     * through the other.
     */
    public final TextView accountTv;
    public final TextView headerTv;
    public final TextView identificationText;
    public final TextView replenishTv;
    public final TextView thirdAction;
    public final TextView balanceTv;
    public final TextView accentText;
    public final TextView holdsTv;
    public final TextView nameTv;
    public final ConstraintLayout secondAction;
    public final TextView firstAction;
    /**
     * Public, non-final and null until a subclass's setBillInfo writes it.
     */
    public AccountItem billInfo;

    public ItemChildBinding(Object bindingComponent, View root, int localFieldCount
        , TextView accountTv
        , TextView availableMoneyStatsTv
        , TextView billStatusTv
        , TextView holdsLinkTv
        , TextView balanceTv
        , TextView holdsTv
        , TextView nameTv
        , ConstraintLayout cardLayout
        , TextView replenishTv
        , Guideline verticalGl
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accountTv = accountTv;
        // Field names differ from parameter names: headerTv gets availableMoneyStatsTv and
        // identificationText gets billStatusTv.
        this.headerTv = availableMoneyStatsTv;
        this.identificationText = billStatusTv;
        this.replenishTv = holdsLinkTv;
        this.thirdAction = holdsLinkTv;
        this.balanceTv = balanceTv;
        this.accentText = balanceTv;
        this.holdsTv = holdsTv;
        this.nameTv = nameTv;
        this.secondAction = cardLayout;
        // firstAction takes the replenishTv argument, while the replenishTv field holds
        // holdsLinkTv. The verticalGl guideline is not stored.
        this.firstAction = replenishTv;
    }

    /**
     * The base declares no getter for billInfo, so only subclasses and direct field access see the
     * value set here.
     */
    public abstract void setBillInfo(AccountItem billInfo);
}
