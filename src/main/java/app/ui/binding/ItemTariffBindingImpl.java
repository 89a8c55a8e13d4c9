/*
 * Fills a tariff row's four text views from an SmsTariffItem through the data binding pass.
 * setViewModel stores the item and sets dirty bit 0x1, invalidateAll sets 0x2, and both request a
 * rebind; executeBindings later takes and clears the bits under the lock and, if either is set,
 * writes the item's four strings. hasPendingBindings reports any bit still set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sms.tariffs.SmsTariffItem;

public class ItemTariffBindingImpl extends ItemTariffBinding {

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll() narrows it to 0x2, so the first pass binds
     * the text.
     */
    public long            dirtyFlags = -1L;

    public ItemTariffBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There is no id map here, so all five views in slots 0 to 4 are found by their binding
        // position.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private ItemTariffBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 4 are cast to TextViews in the order the base constructor expects: slot 3
        // becomes titleView, 4 subtitleView, 2 valueView and 1 footerView.
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.footerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        // Tags the root with this binding under the library's data binding id, so the binding can
        // be looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(SmsTariffItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable id reaches this binding; the item can only be given through
        // setViewModel.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelPrice = null;
        String viewModelStatus = null;
        String viewModelName = null;
        String viewModelDescription = null;
        synchronized(this) {
            // Reading and clearing in one locked step means a setViewModel during this pass sets a
            // fresh bit for the next pass instead of being lost. Example: after construction the
            // flags are 0x2, setViewModel makes them 0x3, this pass takes 0x3, leaves 0 and binds.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all four strings come from the same item even if setViewModel runs
        // meanwhile.
        SmsTariffItem viewModel = this.viewModel;

        // Bit 0x1 (new item) or bit 0x2 (first pass) triggers a rebind. With no item set, all four
        // views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice();
                    viewModelStatus = viewModel.getStatus();
                    viewModelName = viewModel.getName();
                    viewModelDescription = viewModel.getDescription();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Values map by field, not by view name: name goes to footer, price to subtitle,
                // description to title, status to value.
                TextViewBindingAdapter.setText(this.footerView, viewModelName);
                TextViewBindingAdapter.setText(this.subtitleView, viewModelPrice);
                TextViewBindingAdapter.setText(this.titleView, viewModelDescription);
                TextViewBindingAdapter.setText(this.valueView, viewModelStatus);
        }
    }
}
