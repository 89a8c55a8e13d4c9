/*
 * Declares the abstract binding for transaction details. It holds a back TextView and a
 * RecyclerView, plus a view model slot that getViewModel exposes and a subclass's setViewModel
 * fills.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.transactiondetails.TransactionDetailsViewModel;

/**
 * Base for the transaction details screen: the back button and the list of the header and dish
 * groups.
 */
public abstract class FragmentTransactionDetailsBinding extends ViewDataBinding {
    public final TextView backButton;
    public final RecyclerView goodsRecView;
    /**
     * Protected, so subclasses write it directly; it is null until setViewModel runs.
     */
    protected TransactionDetailsViewModel mViewModel;

    public FragmentTransactionDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView backButton
        , RecyclerView tranDetailsGoodsRecIew
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        // The tranDetailsGoodsRecIew argument is stored as goodsRecView.
        this.goodsRecView = tranDetailsGoodsRecIew;
    }

    public abstract void setViewModel(TransactionDetailsViewModel viewModel);

    public TransactionDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
