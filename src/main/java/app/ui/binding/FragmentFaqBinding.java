/*
 * Declares the abstract data binding for the FAQ screen. Its constructor hands the component, root
 * and local field count to ViewDataBinding and keeps only the action button. It drops the recycler
 * and title views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.ui.FaqViewModel;

/**
 * Base for the FAQ screen binding: the action button and the viewModel variable.
 */
public abstract class FragmentFaqBinding extends ViewDataBinding {
    public final TextView actionButton;
    public FaqViewModel viewModel;

    public FragmentFaqBinding(Object bindingComponent, View root, int localFieldCount
        , TextView actionButton
        , RecyclerView faqRecViewRv
        , TextView faqTitleTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setFaqData(FaqViewModel viewModel);
}
