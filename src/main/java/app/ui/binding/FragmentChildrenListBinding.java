/*
 * An abstract binding that keeps the action button and the two text views used as click targets,
 * and declares setViewModel for the implementation to fill mViewModel. The constructor keeps three
 * of the five views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ui.ChildListViewModel;

/**
 * Base binding for a layout with an action button, a title and a subtitle. The ChildListViewModel
 * bound to it is kept in the public viewModel field.
 */
public abstract class FragmentChildrenListBinding extends ViewDataBinding {

    public final ImageButton    actionButton;
    public ChildListViewModel mViewModel;
    public final TextView subtitleView;
    public final TextView titleView;

    public FragmentChildrenListBinding(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton, RecyclerView childrenRecView, TextView subtitleView, TextView footerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ChildListViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before the first call. mViewModel is
     * public, so a direct write also shows up here.
     */
    public ChildListViewModel getViewModel() {
        return mViewModel;
    }
}
