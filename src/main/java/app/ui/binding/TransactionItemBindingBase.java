/*
 * Abstract binding whose subclass implements setTransaction to store a TransactionItem and fill
 * the row's icon and four text views from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.model.TransactionItem;

/**
 * Base for one transaction row (item_transaction): the row, its icon and four texts.
 */
public abstract class TransactionItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView actionView;
    public final ImageView iconView;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView descriptionView;
    /**
     * Public with no getter or setter here; nothing in this class writes it, so it is null until
     * setTransaction or a caller assigns it.
     */
    public TransactionItem transaction;

    /**
     * Each view is stored in the field of the same name, so callers must pass them in declared
     * order: container, action, icon, amount, date, description.
     */
    public TransactionItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , TextView actionView
        , ImageView iconView
        , TextView amountView
        , TextView dateView
        , TextView descriptionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.actionView = actionView;
        this.iconView = iconView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
    }

    public abstract void setTransaction(TransactionItem transaction);
}
