/*
 * Fills one transaction row from a TransactionItem: description, date and amount text, amount
 * visibility, action view visibility and whether the row container takes clicks. setTransaction
 * stores the item, sets bit 1 and requests a rebind. executeBindings later reads the item once
 * into locals and writes every view in one block. Bits 1 and 2 both pass mask 3, so setTransaction
 * and invalidateAll refresh the views the same way. A null item clears the texts, hides the amount
 * and action views and makes the row not clickable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.priberex.app.R;
import app.account.model.TransactionItem;

public class TransactionItemBindingImpl extends TransactionItemBindingBase {

    /**
     * Only the icon is looked up by id because it gets no bound value; slot 0 is the container and
     * slots 1 to 4 are the tagged text views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transaction_icon_iv, 5);
    }

    public TransactionItemBindingImpl(DataBindingComponent bindings, View root) {
        // 6 slots: the container, four text views and the icon.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, sViewsWithIds));
    }

    private TransactionItemBindingImpl(DataBindingComponent bindings, View root, Object[] bindingsViews) {
        super(bindings, root, 0
                , (ConstraintLayout) bindingsViews[0]
                , (TextView) bindingsViews[4]
                , (ImageView) bindingsViews[5]
                , (TextView) bindingsViews[3]
                , (TextView) bindingsViews[2]
                , (TextView) bindingsViews[1]
        );
        this.container.setTag(null);
        this.dateView.setTag(null);
        this.amountView.setTag(null);
        this.actionView.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass writes the views even when no transaction has been set, using the null
        // defaults.
        invalidateAll();
    }

    @Override
    public void setTransaction(TransactionItem variable) {
        this.transaction = variable;
        synchronized (this) {
            // ORs in bit 1 so a pending invalidateAll bit is kept.
            dirtyFlags |= 1L;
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
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a setTransaction made during binding
            // pending for another pass.
            this.dirtyFlags = 0;
        }
        String transactionDescription = null;
        int transactionActionVisibility = 0;
        String transactionAmount = null;
        int transactionAmountVisibility = 0;
        String transactionDate = null;
        boolean transactionClickable = false;


        TransactionItem transaction = this.transaction;
        boolean transactionShowAmount = false;


        // Mask 3 covers bit 1 from setTransaction and bit 2 from invalidateAll.
        if ((dirtyFlags & 3) != 0) {


            // With a null item the defaults above stay: null texts, clickable false and
            // show-amount false.
            if(transaction != null) {
                transactionDescription = transaction.getDescription();
                transactionClickable = transaction.getClickable();
                transactionAmount = transaction.getAmount();
                // transactionShowAmount only drives the amount view's visibility.
                transactionShowAmount = transaction.getShowAmount();
                transactionDate = transaction.getDate();
            }
            // Bits 4/8 and 16/32 record which branch each condition took; nothing later in this
            // method reads them.
            if((dirtyFlags & 3) != 0) {
                if(transactionClickable) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }
            if((dirtyFlags & 3) != 0) {
                if(transactionShowAmount) {
                        dirtyFlags |= 32L;
                }
                else {
                        dirtyFlags |= 16L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so a clickable item shows the action view and
            // a non-clickable one removes it from the layout.
            transactionActionVisibility = transactionClickable ? 0 : 8;
            transactionAmountVisibility = transactionShowAmount ? 0 : 8;
        }
        if ((dirtyFlags & 3) != 0) {
            // The container's clickability follows the same flag that shows the action view, so
            // both change together.
            this.container.setClickable(transactionClickable);
            TextViewBindingAdapter.setText(this.dateView, transactionDate);
            TextViewBindingAdapter.setText(this.amountView, transactionAmount);
            this.amountView.setVisibility(transactionAmountVisibility);
            this.actionView.setVisibility(transactionActionVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, transactionDescription);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
