/*
 * Binding for the tariff detail header layout; its four child views are located by id rather than
 * by binding tag. Construction maps them, tags the root and leaves one pass pending, so
 * hasPendingBindings stays true until the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.priberex.app.R;

/**
 * This binding has no variables and no observed fields. It only keeps the root layout and hands
 * the four child views to the base class.
 */
public class ItemTariffDetailHeaderBindingImpl extends ItemTariffDetailHeaderBinding {

    /**
     * Maps each child view id to its slot in the array mapBindings returns; for example the view
     * with tariff_detail_phone_et lands in slot 3 and is cast to TextInputEditText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tariff_detail_title_tv, 1);
        sViewsWithIds.put(R.id.tariff_detail_phone_layout, 2);
        sViewsWithIds.put(R.id.tariff_detail_phone_et, 3);
        sViewsWithIds.put(R.id.tariff_detail_phone_hint_tv, 4);
    }

    public ItemTariffDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Arguments go by slot: the phone edit text from slot 3 is passed as confirmPasswordInput, the
     * hint from slot 4 as emailInput, the phone layout from slot 2 as editTextParent and the title
     * from slot 1 as errorLabel.
     */
    private ItemTariffDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange never receives a change, so it always returns
        // false.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[3]
                , (TextView) bindings[4]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There is nothing to push to the views. Clearing the flags is what makes hasPendingBindings
     * turn false after the first pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * This marks one pending pass, which executeBindings then clears.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
