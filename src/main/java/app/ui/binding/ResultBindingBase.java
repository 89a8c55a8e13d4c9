/*
 * Holds the three child views and the current view model for a generated subclass, and passes the
 * root and local field count up to the data binding base. The views are fixed at construction,
 * while the public model field changes only when setViewModel stores a new model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.error.screen.FeedbackResultViewModel;

public abstract class ResultBindingBase extends ViewDataBinding {
    public final ImageButton backButton;
    public final Button submitButton;
    public final TextView titleTv;
    public FeedbackResultViewModel resultViewModel;

    public ResultBindingBase(
            Object bindingComponent
            , View root
            , int localFieldCount
            , ImageButton backButton
            , Button submitButton
            , TextView titleTv

    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.titleTv = titleTv;
    }

    public abstract void setViewModel(FeedbackResultViewModel viewModel);

}
