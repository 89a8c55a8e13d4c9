/*
 * Holds the text view and the Document model for a document row, and the subclass writes the title
 * at bind time.
 */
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
    /**
     * Public and without a getter. The subclass setter writes it and the bind pass reads it.
     */
    public Document viewModel;

    public ItemDocumentBinding(Object dataBindingComponent, View view, int observedFieldCount, TextView documentText) {
        super(dataBindingComponent, view, observedFieldCount);
        this.textView = documentText;
    }

    public abstract void setViewModel(Document document);
}
