/*
 * Binds the tariffs layout so that its close button triggers back navigation on the current view
 * model. No LiveData is observed. The constructor maps three slots (root, close button, list),
 * creates one click callback and forces a first bind. executeBindings attaches the listener only
 * when the full-rebind bit 0x2 is set. setViewModel sets only bit 0x1, so a new model yields a
 * pass that writes nothing, and the callback picks the model up when tapped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.presentation.base.BaseViewModel;
import app.sms.tariffs.TariffsViewModel;
import app.ui.click.DelegatingClickListener;
import ru.priberex.app.R;

/**
 * Tariffs binding whose only click target is the close button. The button calls eventHandler.back on
 * the current view model.
 */
public class TariffsBinding extends TariffsBaseBinding implements DelegatingClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback1;

    static {
        // Only the recycler view is looked up by id, into slot 2. Slots 0 and 1 are filled by
        // mapBindings without an entry here.
        sViewsWithIds.put(R.id.tariffs_tariffs_rv, 2);
    }

    public TariffsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TariffsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding registers no observables.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback1 = new DelegatingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(TariffsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 4 is notified so observers of this binding see the new model.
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

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, which is the only bit executeBindings
            // acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a request made during this pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, since the close button's callback is the only one created.
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getEventHandler().back();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can only be supplied through setViewModel.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
