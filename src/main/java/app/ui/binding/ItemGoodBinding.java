/*
 * Abstract data binding for one dish group row: it holds the row's LinearLayout and title TextView
 * and a DishGroup slot, and leaves to a subclass how setViewModel stores the group and fills the
 * title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.model.DishGroup;

/**
 * Base for dish group items. selectedItem holds the DishGroup set through setViewModel;
 * GoodDishesItemBinding writes its fullName into titleView.
 */
public abstract class ItemGoodBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleView;
    public DishGroup selectedItem;

    public ItemGoodBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerView, TextView fullTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = containerView;
        this.titleView = fullTitleView;
    }

    public abstract void setViewModel(DishGroup dishGroup);

    /**
     * Returns selectedItem as is; it stays null until a subclass writes it.
     */
    public DishGroup getViewModel() {
        return selectedItem;
    }
}
