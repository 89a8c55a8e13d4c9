/*
 * Base binding for an operation row that keeps two of the four text views it receives, along with
 * the TitledItem model. The subclass implements setViewModel and writes the texts during its bind
 * pass, and getViewModel returns the last stored model, which is null until one is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.model.TitledItem;

/**
 * titleView holds the date view and subtitleView the value view. The list and subtitle views are
 * not stored.
 */
public abstract class ItemChildDetailFilterBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read by the subclass at bind time.
     */
    public TitledItem mViewModel;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Subclasses pass views by position, so this parameter order must stay in step with them.
     */
    public ItemChildDetailFilterBinding(Object component, View root, int lastLocalField, TextView operationDateTv, TextView operationListTv, TextView operationSubtitleTv, TextView operationValueTv) {
        // The third argument is the number of observed local fields, which the subclass passes as
        // 0.
        super(component, root, lastLocalField);
        this.titleView = operationDateTv;
        this.subtitleView = operationValueTv;
    }

    /**
     * The implementation must store the model and request a rebind. Texts change on the next pass.
     */
    public abstract void setViewModel(TitledItem viewModel);

    public TitledItem getViewModel() {
        return mViewModel;
    }

}
