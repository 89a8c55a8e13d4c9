/*
 * Connects the children list layout to a ChildListViewModel through clicks alone. The constructor
 * builds three DelegatingClickListener objects with ids 1 to 3 and calls invalidateAll, so the
 * first executeBindings attaches them to titleView, subtitleView and actionButton. Each click
 * returns through _internalCallbackOnClick, which reads mViewModel at that moment and sends one
 * event to its event handler. setViewModel swaps the model and requests a rebind, but no view
 * shows model data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.model.AccountOperation;
import app.account.ui.ChildListViewModel;
import app.presentation.base.BaseViewModel;
import app.ui.click.DelegatingClickListener;
import app.util.events.ActionHandler;
import app.util.events.Event;
import app.util.events.Events;
import ru.priberex.app.R;

/**
 * Item binding whose three click targets send USER_SETTINGS, BACK or OPEN_ACCOUNT through the view
 * model's eventHandler. It observes no LiveData, so onFieldChange always returns false.
 */
public class FragmentChildrenListBindingImpl extends FragmentChildrenListBinding implements DelegatingClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The field starts at -1, but invalidateAll in the constructor replaces it with 0x2, so only
     * the listener bit is pending after construction.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    static {
        // Only these two views are looked up by id, into slots 4 and 5 of the six-slot array built
        // by the constructor.
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.child_list_rv, 5);
    }

    public FragmentChildrenListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentChildrenListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The bindings indexes must match the ids 4 and 5 put
        // into sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        // Nothing in this class reads mboundView0 after its tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 3, 2 and 1 select the branches in _internalCallbackOnClick for actionButton, subtitleView and
        // titleView.
        mCallback3 = new DelegatingClickListener(this, 3);
        mCallback2 = new DelegatingClickListener(this, 2);
        mCallback1 = new DelegatingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x1 is not checked by executeBindings. Swapping the view model changes nothing visible
     * until a click reads mViewModel.
     */
    @Override
    public void setViewModel(ChildListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
     * This assigns rather than ORs, so a pending 0x1 from setViewModel is dropped. Nothing is
     * lost, because executeBindings ignores 0x1.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a bit that another thread sets during the pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are set only on a full rebind (0x2), which invalidateAll always sets.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets the same listener object on every full rebind, so a later
            // invalidateAll replaces a listener with itself.
            this.actionButton.setOnClickListener(mCallback3);
            this.subtitleView.setOnClickListener(mCallback2);
            this.titleView.setOnClickListener(mCallback1);
        }
    }

    /**
     * A null mViewModel turns every click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // The field is read once into a local, so a concurrent setViewModel cannot change
                // it between the null check and the call.
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ActionHandler viewModelPrefs = viewModel.getEventHandler();
                    Event openAccountEvent = Events.OPEN_ACCOUNT;
                    // A new AccountOperation is attached on each click, just before the event is
                    // handled.
                    openAccountEvent.data = new AccountOperation.OpenOperation();
                    viewModelPrefs.handle(openAccountEvent);
                }
                break;
            }
            case 2: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ActionHandler viewModelPrefs = viewModel.getEventHandler();
                    // BACK and USER_SETTINGS are sent without any data set on them here.
                    viewModelPrefs.handle(Events.BACK);
                }
                break;
            }
            case 1: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ActionHandler viewModelPrefs = viewModel.getEventHandler();
                    viewModelPrefs.handle(Events.USER_SETTINGS);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
