/*
 * An abstract data-binding base that keeps the layout's ConstraintLayout as listContainer and
 * passes the component, root and observed-field count up to ViewDataBinding.
 * FragmentChildDetailBindingImpl supplies the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for list layouts. Subclasses pass views from their bindings array, and the container is
 * kept as listContainer.
 */
public abstract class FragmentChildDetailBinding extends ViewDataBinding {
    public final ConstraintLayout listContainer;

    public FragmentChildDetailBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ConstraintLayout listContainerView) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainerView;
    }
}
