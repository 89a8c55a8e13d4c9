/*
 * Declares the abstract binding for the limits screen. It holds five views and the mViewModel
 * variable, which getViewModel returns and subclasses supply through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.priberex.app.presentation.service.limits.LimitsViewModel;

public abstract class FragmentLimitsBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView hintTv;
    public final Button submitButton;
    public final TextView footerTv;
    /**
     * Public and non-final. It stays null until a model is assigned.
     */
    public LimitsViewModel mViewModel;

    /**
     * Fields do not take the parameters of the same name. subtitleTv takes submitButton,
     * submitButton takes trueTv and footerTv takes localSet. The subtitleTv and falseTv arguments
     * are not stored.
     */
    public FragmentLimitsBinding(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , TextView titleTv
            , TextView submitButton
            , TextView subtitleTv
            , TextView hintTv
            , TextView falseTv
            , Button trueTv
            , TextView localSet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = submitButton;
        this.hintTv = hintTv;
        this.submitButton = trueTv;
        this.footerTv = localSet;
    }

    /**
     * Returns mViewModel as it is, which is null while no model has been stored.
     */
    public LimitsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so the base class stores nothing itself. Whether the model reaches mViewModel
     * depends on the subclass.
     */
    public abstract void setViewModel(LimitsViewModel viewModel);
}
