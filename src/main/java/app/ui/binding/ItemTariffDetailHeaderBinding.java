/*
 * Declares the constructor that ItemTariffDetailHeaderBindingImpl calls, handing over the header's
 * edit text, input layout and two text views cast from the slots that mapBindings filled by view
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for a registration form. It passes only the component, root and field count up, and
 * keeps no views.
 */
public abstract class ItemTariffDetailHeaderBinding extends ViewDataBinding {

    public ItemTariffDetailHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText confirmPasswordInput, TextView emailInput, TextInputLayout editTextParent, TextView errorLabel) {
        super(bindingComponent, root, localFieldCount);
    }
}
