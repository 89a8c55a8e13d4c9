/*
 * Binds the FAQ fragment layout to a FaqViewModel and turns taps on the action button into a FAQ
 * click event sent to the view model's event handler. The constructor collects the layout's views
 * into an array, passes them to the base binding, registers itself on the root view and calls
 * invalidateAll. The next executeBindings then attaches the click listener. A click is routed by
 * DelegatingClickListener to _internalCallbackOnClick, which reads the view model at click time.
 * dirtyFlags is shared by the setters and executeBindings and is only touched under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.priberex.app.R;
import app.faq.ui.FaqViewModel;
import app.presentation.base.BaseViewModel;
import app.ui.click.DelegatingClickListener;
import app.util.events.Events;

public class FaqBindingImpl extends FragmentFaqBinding implements DelegatingClickListener.Listener {

    /**
     * Maps the ids of views that take no bound value to their slots in the array mapBindings
     * fills; slots 0 and 1 are taken by the root layout and a tagged view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faq_title_tv, 2);
        sViewsWithIds.put(R.id.faq_rec_view_rv, 3);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    public FaqBindingImpl(DataBindingComponent bindings, View root) {
        // 4 is the size of the view array: the root, one tagged view and the two id-only views
        // listed above.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, sViewsWithIds));
    }

    private FaqBindingImpl(DataBindingComponent bindings, View root, Object[] bindingsViews) {
        super(bindings, root, 0
                , (TextView) bindingsViews[1]
                , (RecyclerView) bindingsViews[3]
                , (TextView) bindingsViews[2]
        );
        // Clears the tag that mapBindings used to find this view, so it is not found again.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingsViews[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, where the
        // data binding library looks it up from a view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is handed back to _internalCallbackOnClick, which ignores it because this
        // binding has one click target.
        clickListener = new DelegatingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setFaqData(FaqViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // Bit 1 only records the new view model; executeBindings acts on bit 2 alone, but
            // clicks still see the new value because they read the field directly.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, replacing the initial all-ones value with exactly the bit
            // that executeBindings checks before attaching the listener.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a setter that runs during
            // binding leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BaseViewModel viewModel = FaqBindingImpl.this.viewModel;
        // A tap before setFaqData, or after it was given null, does nothing.
        if (viewModel != null) {
            viewModel.getEventHandler().handle(Events.INSTANCE.getFAQ_CLICK());
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
