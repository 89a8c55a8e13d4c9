/*
 * Wires the child holds layout to a ChildHoldsViewModel. The constructor maps three views, wraps
 * itself in a DelegatingClickListener with id 1, and calls invalidateAll; the first
 * executeBindings then attaches that listener to the back button. A click comes back through
 * _internalCallbackOnClick, which reads selectedItem at click time and calls back() on the view
 * model's event handler. setViewModel only stores the model and sets bit 0x1, since
 * executeBindings acts only on bit 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.childholds.ChildHoldsViewModel;
import app.ui.click.DelegatingClickListener;
import ru.priberex.app.R;

public class FragmentChildHoldsBindingImpl extends FragmentChildHoldsBinding implements DelegatingClickListener.Listener {

    /**
     * Only the list view is looked up by id, and it lands in slot 2 of the three-slot array built
     * by the constructor.
     */
    public static final SparseIntArray         viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.child_holds_rec_view, 2);
    }

    public final ConstraintLayout rootLayout;
         public final View.OnClickListener clickListener;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to 0x2, the
     * one-time setup bit.
     */
    public long            dirtyFlags = -1L;

    public FragmentChildHoldsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    // Takes the views found in the layout, indexed as in viewIdMap.
    private FragmentChildHoldsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageButton) bindings[1], (RecyclerView) bindings[2]);
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
                     // The 1 identifies this click source. _internalCallbackOnClick does not check
                     // it because the back button is the only target.
                     clickListener = new DelegatingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(ChildHoldsViewModel viewModel) {
        this.selectedItem = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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

    /**
     * Marks only the setup bit, so the next pass attaches the back button listener. setViewModel
     * sets bit 0x1 instead.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setViewModel that arrives during
        // the pass keeps its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

            // The listener is attached only on a pass that follows invalidateAll(). A view model change alone
            // sets 0x1 and skips this.
            if ((dirtyFlags & 0x2L) != 0) {
                                        this.backButton.setOnClickListener(this.clickListener);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // A click before any view model is set does nothing.
        ChildHoldsViewModel viewModel = this.selectedItem;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            // The handler is fetched from the model at click time, so a model swapped in later by
            // setViewModel receives the later clicks.
            viewModel.getEventHandler().back();
        }
    }
}
