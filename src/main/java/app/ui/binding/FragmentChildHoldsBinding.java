/*
 * Declares the back button field and the view-model slot that FragmentChildHoldsBindingImpl's
 * click handling relies on. The constructor stores only the back button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.childholds.ChildHoldsViewModel;

/**
 * Base for the child holds toolbar. Subclasses receive the ChildHoldsViewModel through
 * setViewModel, and selectedItem is the field to hold it.
 */
public abstract class FragmentChildHoldsBinding extends ViewDataBinding {
    public final ImageButton backButton;
    /**
     * The field is public and not final, so it is written after construction and may be null.
     */
    public ChildHoldsViewModel selectedItem;

    public FragmentChildHoldsBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButtonView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButtonView;
    }

    public abstract void setViewModel(ChildHoldsViewModel childHoldsViewModel);
}
