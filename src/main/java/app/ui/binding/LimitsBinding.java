/*
 * Binds the limits screen to a LimitsViewModel. It shows a styled title string on the submit
 * button, colours hintTv by whether the current limit is zero, and turns taps on four text views
 * into view model actions. limitLiveData is observed in slot 0, so each change comes back through
 * onFieldChange() as flag 0x1 and a rebind, while setViewModel() sets 0x2 and invalidateAll() sets
 * 0x4. executeBindings() takes and clears the flags under a lock, reads the view model,
 * re-registers the LiveData and updates only the views the flags cover. Click ids 1 to 4 are
 * dispatched in _internalCallbackOnClick().
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.presentation.base.BaseViewModel;
import ru.priberex.app.presentation.service.limits.LimitsViewModel;
import app.ui.click.DelegatingClickListener;
import app.ui.spannable.SpannableHelper;
import ru.priberex.app.R;

public class LimitsBinding extends FragmentLimitsBinding implements DelegatingClickListener.Listener {
    /**
     * View IDs without binding expressions map to slots 6 and 7 of the eight-slot bindings array.
     * Slots 0 to 5 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limits_one_buy_tv, 6);
        sViewsWithIds.put(R.id.limits_one_but_hint_tv, 7);
    }
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback14;

    public LimitsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LimitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; limitLiveData is the only one and uses slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (Button) bindings[5]
            , (TextView) bindings[2]
            );
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.hintTv.setTag(null);
        this.footerTv.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // executeBindings() wires these ids as follows: 1 to titleTv, 3 to subtitleTv, 2 to hintTv
        // and 4 to footerTv.
        this.mCallback16 = new DelegatingClickListener(this, 4);
        this.mCallback18 = new DelegatingClickListener(this, 2);
        this.mCallback15 = new DelegatingClickListener(this, 3);
        this.mCallback14 = new DelegatingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(LimitsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both the 0x6 and 0x7 masks, so a new view model redoes the title
            // text, the LiveData registration and the hint colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange() when limitLiveData changes, and only fieldId 0 counts. It sets 0x1,
     * which recolours hintTv but leaves the submit text alone.
     */
    public final boolean onChangeViewModelLimitLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the base binding that the change counts, so it
                    // schedules a rebind.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the flags listed on mDirtyFlags is set.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    public void invalidateAll() {
        // Called from the constructor: the initial flag makes the first pass bind every view.
        synchronized(this) {
            // 0x4 is the only bit that attaches click listeners. It also passes the 0x6 and 0x7
            // masks, so the first pass sets every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that updateLiveDataRegistration(0, ...) fills in
        // executeBindings(); every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLimitLiveData(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets new flags for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLimitLiveDataHintTvGray883Green757 = 0;
        SpannableString viewModelGetStringByIdR_string_limits_title = null;
        Integer viewModelLimitLiveDataGetValue = null;
        boolean viewModelLimitLiveDataGetValueZero = false;
        int viewModelLimitLiveDataGetValueJavaLangIntegerNull = 0;
        LimitsViewModel viewModel = mViewModel;
        LiveData viewModelLimitLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The title string depends only on the view model, so an update from limitLiveData
            // alone (0x1) skips it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStringById(R.string.limits_title)
                        viewModelGetStringByIdR_string_limits_title = new SpannableString(viewModel.getStringById(R.string.limits_title));
                        SpannableHelper.applyStyle(viewModelGetStringByIdR_string_limits_title);
                    }
            }

                if (viewModel != null) {
                    // read viewModel.limitLiveData
                    viewModelLimitLiveData = viewModel.limitLiveData;
                }
            // Points slot 0 at the current LiveData, or at null when there is no view model, so
            // the observer follows whichever LiveData the bound view model holds.
            updateLiveDataRegistration(0, viewModelLimitLiveData);

                if (viewModelLimitLiveData != null) {
                    // read viewModel.limitLiveData value
                    viewModelLimitLiveDataGetValue = (Integer) viewModelLimitLiveData.getValue();
                }
                // A missing value falls back to 0, so a null value and a 0 both colour hintTv
                // gray883, while 500 gives green757.
                if (viewModelLimitLiveDataGetValue != null) {
                    // read viewModel.limitLiveData value as int
                    viewModelLimitLiveDataGetValueJavaLangIntegerNull = viewModelLimitLiveDataGetValue.intValue();
                }

                // read (viewModel.limitLiveData value) == 0
                viewModelLimitLiveDataGetValueZero = (viewModelLimitLiveDataGetValueJavaLangIntegerNull) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLimitLiveDataGetValueZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (viewModel.limitLiveData value) == 0 ? @color/gray883 : @color/green757
                viewModelLimitLiveDataHintTvGray883Green757 = ViewDataBinding.getColorFromResource(hintTv, (viewModelLimitLiveDataGetValueZero) ? (R.color.gray883) : (R.color.green757));
        }

        // Click listeners are attached only on the initial pass; later view model or LiveData
        // changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleTv.setOnClickListener(mCallback14);
            this.subtitleTv.setOnClickListener(mCallback15);
            this.hintTv.setOnClickListener(mCallback18);
            this.footerTv.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            SpannableHelper.setTextColor(this.hintTv, viewModelLimitLiveDataHintTvGray883Green757);
            this.hintTv.setTextColor(viewModelLimitLiveDataHintTvGray883Green757);
        }
        // Runs under the same 0x6 mask that built the string, so the string is never null here
        // unless the view model is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelGetStringByIdR_string_limits_title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        switch(id) {
            case 1:
            {
                // viewModel
                BaseViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // A tap on titleTv asks the view model's event handler to go back.
                    viewModel.getEventHandler().back();
                }
                break;
            }
            case 2:
            {
                // viewModel
                LimitsViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // viewModel.limitDialogRequest
                    MutableLiveData<String> viewModelLimitDialogRequest = viewModel.limitDialogRequest;
                    // viewModel.limitLiveData value
                    Integer viewModelLimitLiveDataGetValue = viewModel.limitLiveData.getValue();

                    if (viewModelLimitLiveDataGetValue != null) {
                        // publish the current limit as text
                        viewModelLimitDialogRequest.setValue(String.valueOf(viewModelLimitLiveDataGetValue.intValue()));
                    }
                }
                break;
            }
            case 3:
            {
                // viewModel
                LimitsViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // A tap on subtitleTv publishes true on resetSuccess.
                    viewModel.resetSuccess.setValue(Boolean.valueOf(true));
                }
                break;
            }
            case 4:
            {
                // viewModel
                LimitsViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // viewModel.limitLiveData value
                    Integer viewModelLimitLiveDataGetValue = viewModel.limitLiveData.getValue();

                    if (viewModelLimitLiveDataGetValue != null) {
                        // A tap on footerTv passes the current limit back to setLimit with false.
                        // Nothing happens while the LiveData has no value.
                        viewModel.setLimit(viewModelLimitLiveDataGetValue.intValue(), false);
                    }
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewModel.limitLiveData, 0x2 viewModel, 0x4 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
