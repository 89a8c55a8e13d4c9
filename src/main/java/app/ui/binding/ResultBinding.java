/*
 * Binds a feedback-result screen made of a styled title and two buttons, both of which call the
 * view model's event handler. The constructor maps four views from the root, tags the root with
 * this binding, creates the click listeners and requests a full rebind. setViewModel sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * applies only the parts those flags select. Click callbacks read the view model when the click
 * happens, so a click before any model is set does nothing.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.error.screen.FeedbackResultViewModel;
import app.presentation.base.BaseViewModel;
import app.ui.click.DelegatingClickListener;
import app.ui.spannable.SpannableHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.priberex.app.R;

/**
 * Bit 1 means the view model changed and bit 2 means a full rebind. Both click ids lead to the
 * same eventHandler.back() call.
 */
public class ResultBinding extends ResultBindingBase implements DelegatingClickListener.Listener {
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback63;
    public final View.OnClickListener mCallback64;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 2.
     */
    public long mDirtyFlags = -1L;



    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: index 0 is the root layout, 1 the back button, 2 the title and
        // 3 the submit button, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings_) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings_[1]
                , (Button) bindings_[3]
                , (TextView) bindings_[2]
        );
        this.backButton.setTag(null);
        this.submitButton.setTag(null);
        this.titleTv.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings_[0]);
        this.mboundView0.setTag(null);
        // Storing this binding under the library's dataBinding id on the root lets the data
        // binding library find it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 2 goes to submitButton and id 1 to backButton, matching the cases in _internalCallbackOnClick.
        this.mCallback63 = new DelegatingClickListener(this, 2);
        this.mCallback64 = new DelegatingClickListener(this, 1);
        // Flags become 2, so the first executeBindings both attaches the listeners and sets the
        // title, because 2 & 3 is nonzero.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so the view model can only be supplied through
        // setViewModel.
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldChangeFlags
    ) {
        // The binding was built with zero local fields, so no observable change ever marks it
        // dirty from here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setViewModel that runs during this pass sets bit 1
            // again and gets a later pass instead of being lost.
            mDirtyFlags = 0;
        }

        SpannableString styledTitle = null;
        BaseViewModel viewModel = this.resultViewModel;

        // With no view model, styledTitle stays null and the title is set to null.
        if ((dirtyFlags & 3) != 0) {
            if ((viewModel != null)) {
                styledTitle = new SpannableString(viewModel.getStringById(R.string.feedback_result_title));
                SpannableHelper.applyStyle(styledTitle);
            }
        }
        // A view-model change alone (flags 1) skips this step, because 1 & 2 is 0 and the
        // listeners already read the model at click time.
        if ((dirtyFlags & 2L) != 0) {
            this.backButton.setOnClickListener(this.mCallback64);
            this.submitButton.setOnClickListener(this.mCallback63);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, styledTitle);
        }
    }


    @Override
    public final void _internalCallbackOnClick(final int sourceId, View view) {
        switch (sourceId) {
            case 2: {
                // The model is read at click time, not captured at bind time, so a replaced model
                // receives the click.
                BaseViewModel submitViewModel = this.resultViewModel;
                if ((submitViewModel != null)) {
                    submitViewModel.getEventHandler().back();
                }
                break;
            }
            case 1: {
                BaseViewModel backViewModel = this.resultViewModel;
                if ((backViewModel != null)) {
                    backViewModel.getEventHandler().back();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(FeedbackResultViewModel viewModel) {
        this.resultViewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps bit 2 if a full rebind is still pending, so flags 2 become 3 and the
            // listeners are still attached.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
