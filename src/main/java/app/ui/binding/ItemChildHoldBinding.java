/*
 * Base binding for an order detail row that stores four text views and the OrderItem model. The
 * subclass implements setViewModel, and getViewModel returns the last stored model, which is null
 * until one is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.account.model.OrderItem;

/**
 * Keeps four text views of an order detail, with footerView holding footerText. The guideline is
 * accepted but not stored.
 */
public abstract class ItemChildHoldBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read when the subclass binds.
     */
    public OrderItem mViewModel;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    public final TextView footerView;

    public ItemChildHoldBinding(Object component, View root, int lastLocalField, TextView transactionHeaderTv, TextView transactionSubtitleTv, TextView transactionValueTv, TextView footerText, Guideline mGuideline) {
        // The third argument is the number of observed local fields.
        super(component, root, lastLocalField);

        this.titleView = transactionHeaderTv;
        this.subtitleView = transactionSubtitleTv;
        this.valueView = transactionValueTv;
        this.footerView = footerText;
    }

    /**
     * The implementation must store the model and schedule the views' update.
     */
    public abstract void setViewModel(OrderItem viewModel);

    public OrderItem getViewModel() {
        return mViewModel;
    }

}
