/*
 * Base for the tariffs screen binding. It keeps the close button and the current TariffsViewModel,
 * and leaves applying a new model to setViewModel in subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sms.tariffs.TariffsViewModel;

public abstract class TariffsBaseBinding extends ViewDataBinding {
    /**
     * Null until a setViewModel implementation assigns it. TariffsBinding reads it at click time.
     */
    public TariffsViewModel mViewModel;
    public final ImageButton closeButton;

    public TariffsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , RecyclerView tariffsTariffsRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(TariffsViewModel viewModel);
}
