/*
 * Abstract binding for one SMS tariff row with four text views; ItemTariffBindingImpl fills them
 * from the SmsTariffItem given to setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.sms.tariffs.SmsTariffItem;

public abstract class ItemTariffBinding extends ViewDataBinding {
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    /**
     * Public and written by setViewModel in ItemTariffBindingImpl; assigning it directly sets no
     * dirty bit, so no rebind follows.
     */
    public SmsTariffItem viewModel;

    /**
     * Parameters map by position: type to titleView, createTime to subtitleView, amount to
     * valueView and status to footerView.
     */
    public ItemTariffBinding(Object bindingComponent, View root, int localFieldCount, TextView type, TextView createTime, TextView amount, TextView status) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = type;
        this.subtitleView = createTime;
        this.valueView = amount;
        this.footerView = status;
    }

    public abstract void setViewModel(SmsTariffItem smsTariffItem);
}
