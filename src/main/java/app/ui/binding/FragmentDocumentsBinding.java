/*
 * An abstract data-binding base for the documents layout. Its constructor takes the list and title
 * views along with the usual arguments, but passes only the component, root and observed-field
 * count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the docs binding. It adds no fields and no abstract setters.
 */
public abstract class FragmentDocumentsBinding extends ViewDataBinding {
    public FragmentDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView docsRecView
        , TextView docsTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
