package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.documents.ui.Document;

/**
 * Base binding that shows a Document in a single TextView.
 */
public abstract class ItemDocumentBinding extends ViewDataBinding {
    public final TextView textView;
    public Document viewModel;

    public ItemDocumentBinding(Object obj, View view, int i, TextView textView2) {
        super(obj, view, i);
        this.textView = textView2;
    }

    public abstract void setViewModel(Document document);
}
