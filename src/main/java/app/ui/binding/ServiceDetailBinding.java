/*
 * Binds a service detail screen to a ServiceViewModel's LiveData and turns four tappable text
 * views into view-model events. Each observed LiveData slot owns one dirty bit. A change sets that
 * bit through onFieldChange, and executeBindings later snapshots and clears mDirtyFlags, re-reads
 * only the sources whose masks match, re-registers them, and writes text, colors and visibility to
 * the views. Every mask in the first block of executeBindings includes 0x600, so setting a new
 * view model (0x200) or a full invalidation (0x400) re-reads every source there. Clicks come back
 * through _internalCallbackOnClick, which reads mViewModel at tap time.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.presentation.base.BaseViewModel;
import app.data.notification.AccountCountEvent;
import app.data.notification.AccountEmailEvent;
import app.data.notification.AccountEvent;
import ru.priberex.app.presentation.service.service.ServiceViewModel;
import app.ui.click.DelegatingClickListener;
import app.ui.spannable.SpannableHelper;
import app.util.events.ActionHandler;
import app.util.events.Event;
import app.util.events.Events;
import ru.priberex.app.R;

/**
 * Binds a service detail screen to ServiceViewModel. Nine LiveData fields are observed, and four
 * click callbacks (ids 1 to 4) are routed back through _internalCallbackOnClick.
 */
public class ServiceDetailBinding extends ServiceDetailBaseBinding implements DelegatingClickListener.Listener {

    /**
     * Only the two title views in slots 8 and 9 are looked up by id. mapBindings fills slots 0 to
     * 7 without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits 0..8: observed LiveData fields, bit 9: view model, bit 10: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The root layout, whose visibility follows the view model's contentLoaded value.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries the id passed to its DelegatingClickListener. The ids must match the
     * cases in _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.limit_title_tv, 8);
        sViewsWithIds.put(R.id.email_title_tv, 9);
    }

    public ServiceDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ServiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed LiveData slots, ids 0 to 8, used by
        // updateLiveDataRegistration and onFieldChange. The order of the casts must match the view
        // parameters of the base constructor.
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared only on views that receive bound values or listeners. The title views
        // found by id are left as they are.
        this.tariffView.setTag(null);
        this.activeView.setTag(null);
        this.settedView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailView.setTag(null);
        this.tuneView.setTag(null);
        this.serviceTitleView.setTag(null);
        this.serviceMessageView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 to 4 here pick the branch in _internalCallbackOnClick: 1 is tariffView, 2 is settedView,
        // 3 is activeView and 4 is tuneView.
        mCallback1 = new DelegatingClickListener(this, 1);
        mCallback4 = new DelegatingClickListener(this, 4);
        mCallback2 = new DelegatingClickListener(this, 2);
        mCallback3 = new DelegatingClickListener(this, 3);
        // Replaces the initial -1 with just 0x400. The first bind therefore attaches the four
        // click listeners and runs every first-block section, with a null view model until
        // setViewModel is called.
        invalidateAll();
    }

    @Override
    public void setViewModel(ServiceViewModel viewModel) {
        // Bit 0x200 makes the next executeBindings read every LiveData from the new model and move
        // each observer onto it. Property 4 is notified so observers of this binding see the
        // change.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Overwrites the flags instead of OR-ing them. Dropping pending per-field bits loses nothing,
     * because every first-block mask already contains 0x400.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result tells the
        // base class to schedule a rebind. Slots 0 and 4 both observe serviceEnabled, so one
        // change sets both 0x1 and 0x10.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelServiceEnabled(fieldId);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelContentVisible(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelNotificationEnabled(fieldId);
            }
            case 3: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelServiceMessage(fieldId);
            }
            case 4: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelServiceEnabled4(fieldId);
            }
            case 5: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelSmsOfferPaused(fieldId);
            }
            case 6: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelSmsOfferLoaded(fieldId);
            }
            case 7: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelSmsOfferMessage(fieldId);
            }
            case 8: {
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelLimitEnabled(fieldId);
            }
            default:
                return false;
        }
    }
    /**
     * LiveData changes arrive with fieldId 0. Any other id leaves the flags alone and returns
     * false. Bit 0x1 drives tuneView visibility.
     */
    public final boolean onChangeViewModelServiceEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 drives the root visibility.
     */
    public final boolean onChangeViewModelContentVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives the text and color of activeView.
     */
    public final boolean onChangeViewModelNotificationEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of serviceMessageView.
     */
    public final boolean onChangeViewModelServiceMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives emailView visibility. It comes from the second registration of
     * serviceEnabled.
     */
    public final boolean onChangeViewModelServiceEnabled4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives the tuneView color through mask 0x660.
     */
    public final boolean onChangeViewModelSmsOfferPaused(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 feeds both tuneView masks, text (0x6c0) and color (0x660), because smsOfferLoaded
     * decides both.
     */
    public final boolean onChangeViewModelSmsOfferLoaded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives the tuneView text through mask 0x6c0.
     */
    public final boolean onChangeViewModelSmsOfferMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 drives the text and color of settedView.
     */
    public final boolean onChangeViewModelLimitEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ServiceViewModel viewModel = mViewModel;
        String tuneText = null;
        boolean viewModelServiceEnabledGETisTrue;
        boolean viewModelContentVisibleGETisTrue;
        String activeViewText;
        int activeViewColor;
        SpannableString serviceTitle;
        String viewModelServiceMessage;
        boolean viewModelServiceEnabledGETisTrue4;
        boolean mViewModelSmsOfferLoadedGETisTrue;
        int settedViewColor;
        String settedViewText;

        // mDirtyFlags only ever holds bits 0 to 10. The higher bits are set on the local copy
        // below to route values that depend on another value.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                // read viewModel.serviceEnabled
                LiveData serviceEnabled;
                if (viewModel != null) {
                    serviceEnabled = viewModel.serviceEnabled;
                } else {
                    serviceEnabled = null;
                }
                // Moves slot 0's observer to the current LiveData, or drops it when there is none,
                // so the LiveData of a replaced view model no longer marks this binding dirty.
                updateLiveDataRegistration(0, serviceEnabled);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides tuneView.
                viewModelServiceEnabledGETisTrue = ViewDataBinding.safeUnbox(serviceEnabled != null ? (Boolean) serviceEnabled.getValue() : null);
            } else {
                viewModelServiceEnabledGETisTrue = false;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                // read viewModel.contentVisible
                LiveData contentVisible;
                if (viewModel != null) {
                    // The value for the root visibility is read from contentLoaded.
                    contentVisible = viewModel.contentLoaded;
                } else {
                    contentVisible = null;
                }
                updateLiveDataRegistration(1, contentVisible);
                viewModelContentVisibleGETisTrue = ViewDataBinding.safeUnbox(contentVisible != null ? (Boolean) contentVisible.getValue() : null);
            } else {
                viewModelContentVisibleGETisTrue = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                // read viewModel.notificationEnabled
                LiveData viewModelNotificationEnabled;
                if (viewModel != null) {
                    viewModelNotificationEnabled = viewModel.notificationEnabled;
                } else {
                    viewModelNotificationEnabled = null;
                }
                updateLiveDataRegistration(2, viewModelNotificationEnabled);
                boolean mViewModelNotificationEnabledGETisTrue = ViewDataBinding.safeUnbox(viewModelNotificationEnabled != null ? (Boolean) viewModelNotificationEnabled.getValue() : null);

                if((dirtyFlags & 0x604L) != 0) {
                    if(mViewModelNotificationEnabledGETisTrue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Example: notificationEnabled true gives R.string.active in R.color.green757.
                // False or null gives R.string.deactive in R.color.gray883.
                activeViewText = mViewModelNotificationEnabledGETisTrue ? activeView.getResources().getString(R.string.active) : activeView.getResources().getString(R.string.deactive);
                if (mViewModelNotificationEnabledGETisTrue) {
                    activeViewColor = ViewDataBinding.getColorFromResource(activeView, R.color.green757);
                } else {
                    activeViewColor = ViewDataBinding.getColorFromResource(activeView, R.color.gray883);
                }
            } else {
                activeViewText = null;
                activeViewColor = 0;
            }
            // The title depends on no LiveData, so it is rebuilt only for a new view model or a
            // full rebind. It stays null while no model is set.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                // read viewModel.getStringById(R.string.service_title)
                serviceTitle = new SpannableString(viewModel.getStringById(R.string.service_title));
                SpannableHelper.applyStyle(serviceTitle);
            } else {
                serviceTitle = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                // read viewModel.serviceMessage
                LiveData serviceMessage;
                if (viewModel != null) {
                    serviceMessage = viewModel.serviceMessage;
                } else {
                    serviceMessage = null;
                }
                updateLiveDataRegistration(3, serviceMessage);
                if (serviceMessage != null) {
                    viewModelServiceMessage = (String) serviceMessage.getValue();
                } else {
                    viewModelServiceMessage = null;
                }
            } else {
                viewModelServiceMessage = null;
            }
            // serviceEnabled is registered a second time under slot 4, so emailView visibility has
            // its own bit (0x10) apart from tuneView's (0x1).
            if ((dirtyFlags & 0x610L) != 0L) {
                // read viewModel.serviceEnabled
                LiveData viewModelServiceEnabledMViewModelValueGETisTrue4;
                if (viewModel != null) {
                    viewModelServiceEnabledMViewModelValueGETisTrue4 = viewModel.serviceEnabled;
                } else {
                    viewModelServiceEnabledMViewModelValueGETisTrue4 = null;
                }
                updateLiveDataRegistration(4, viewModelServiceEnabledMViewModelValueGETisTrue4);
                viewModelServiceEnabledGETisTrue4 = ViewDataBinding.safeUnbox(viewModelServiceEnabledMViewModelValueGETisTrue4 != null ? (Boolean) viewModelServiceEnabledMViewModelValueGETisTrue4.getValue() : null);
            } else {
                viewModelServiceEnabledGETisTrue4 = false;
            }
            // Mask 0x6e0 adds the paused (0x20), loaded (0x40) and message (0x80) bits. For
            // example, a message change alone still re-reads smsOfferLoaded, which decides whether
            // that message is shown at all.
            if ((dirtyFlags & 0x6e0L) != 0L) {
                // read viewModel.smsOfferLoaded
                LiveData viewModelSmsOfferLoaded;
                if (viewModel != null) {
                    viewModelSmsOfferLoaded = viewModel.smsOfferLoaded;
                } else {
                    viewModelSmsOfferLoaded = null;
                }
                updateLiveDataRegistration(6, viewModelSmsOfferLoaded);
                mViewModelSmsOfferLoadedGETisTrue = ViewDataBinding.safeUnbox(viewModelSmsOfferLoaded != null ? (Boolean) viewModelSmsOfferLoaded.getValue() : null);

                // Text path: when the offer is loaded, 0x40000 lets the block below read
                // smsOfferMessage. Otherwise 0x20000 is set and the default text is used.
                if((dirtyFlags & 0x6c0L) != 0) {
                    if(mViewModelSmsOfferLoadedGETisTrue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Color path: only a loaded offer sets 0x400000 and so reads smsOfferPaused. When
                // the offer is not loaded, 0x200000 is set, the paused value is not read and the
                // color falls back to gray.
                if((dirtyFlags & 0x660L) != 0) {
                    if(mViewModelSmsOfferLoadedGETisTrue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                mViewModelSmsOfferLoadedGETisTrue = false;
            }
            // Mask 0x700 means only a limitEnabled change, a new model or a full rebind reach this
            // section.
            if ((dirtyFlags & 0x700L) != 0L) {
                // read viewModel.limitEnabled
                LiveData viewModelLimitEnabled;
                if (viewModel != null) {
                    viewModelLimitEnabled = viewModel.limitEnabled;
                } else {
                    viewModelLimitEnabled = null;
                }
                updateLiveDataRegistration(8, viewModelLimitEnabled);
                boolean viewModelLimitEnabledGETisTrue = ViewDataBinding.safeUnbox(viewModelLimitEnabled != null ? (Boolean) viewModelLimitEnabled.getValue() : null);

                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelLimitEnabledGETisTrue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                TextView settedTextView = this.settedView;
                if (viewModelLimitEnabledGETisTrue) {
                    settedViewColor = ViewDataBinding.getColorFromResource(settedTextView, R.color.green757);
                } else {
                    settedViewColor = ViewDataBinding.getColorFromResource(settedTextView, R.color.gray883);
                }
                Resources resources;
                int textId;
                // Example: limitEnabled true gives R.string.setted in green757. False or null
                // gives R.string.not_setted in gray883.
                if (viewModelLimitEnabledGETisTrue) {
                    resources = this.settedView.getResources();
                    textId = R.string.setted;
                } else {
                    resources = this.settedView.getResources();
                    textId = R.string.not_setted;
                }
                settedViewText = resources.getString(textId);
            } else {
                settedViewText = null;
                settedViewColor = 0;
            }
        } else {
            // No bit from 0 to 10 is set, so every derived value takes its neutral default and
            // none of the view writes below that depend on these values run.
            settedViewText = null;
            viewModelServiceMessage = null;
            activeViewText = null;
            serviceTitle = null;
            settedViewColor = 0;
            viewModelServiceEnabledGETisTrue = false;
            viewModelServiceEnabledGETisTrue4 = false;
            activeViewColor = 0;
            mViewModelSmsOfferLoadedGETisTrue = false;
            viewModelContentVisibleGETisTrue = false;
        }
        boolean viewModelSmsOfferNotPaused;
        // smsOfferPaused is read, and its slot 5 registration updated, only on the loaded branch
        // of the color path.
        if ((dirtyFlags & 0x400000L) != 0L) {
            // read viewModel.smsOfferPaused
            LiveData viewModelSmsOfferPaused;
            if (viewModel != null) {
                viewModelSmsOfferPaused = viewModel.smsOfferPaused;
            } else {
                viewModelSmsOfferPaused = null;
            }
            updateLiveDataRegistration(5, viewModelSmsOfferPaused);
            // The value is inverted here, so a null paused value counts as not paused.
            viewModelSmsOfferNotPaused = !ViewDataBinding.safeUnbox(viewModelSmsOfferPaused != null ? (Boolean) viewModelSmsOfferPaused.getValue() : null);
        } else {
            viewModelSmsOfferNotPaused = false;
        }
        String tuneViewText;
        // smsOfferMessage is read, and its slot 7 registration updated, only when the offer is
        // loaded on the text path.
        if ((dirtyFlags & 0x40000L) != 0L) {
            // read viewModel.smsOfferMessage
            LiveData viewModelSmsOfferMessage;
            if (viewModel != null) {
                viewModelSmsOfferMessage = viewModel.smsOfferMessage;
            } else {
                viewModelSmsOfferMessage = null;
            }
            updateLiveDataRegistration(7, viewModelSmsOfferMessage);
            if (viewModelSmsOfferMessage != null) {
                tuneViewText = (String) viewModelSmsOfferMessage.getValue();
            } else {
                tuneViewText = null;
            }
        } else {
            tuneViewText = null;
        }
        // smsOfferLoaded ? smsOfferMessage : @string/tune
        if ((dirtyFlags & 0x6c0L) != 0L) {
            // An offer that is not loaded shows R.string.tune. A loaded offer keeps the message
            // read above, which may be null.
            if (!mViewModelSmsOfferLoadedGETisTrue) {
                tuneText = tuneView.getResources().getString(R.string.tune);
                tuneViewText = tuneText;
            }
        } else {
            // tuneText is still null here. The tuneView text is written only under mask 0x6c0, so
            // this value never reaches the view.
            tuneViewText = tuneText;
        }
        // Example: loaded true and paused false give green757. Loaded false forces notPaused to
        // false and gives gray883, whatever the paused value is.
        long tuneColorFlags = dirtyFlags & 0x660L;
        int tuneViewColor;
        if (tuneColorFlags != 0L) {
            if (!mViewModelSmsOfferLoadedGETisTrue) {
                viewModelSmsOfferNotPaused = false;
            }
            if (tuneColorFlags != 0L) {
                dirtyFlags |= viewModelSmsOfferNotPaused ? 0x1000000L : 0x800000L;
            }
            tuneViewColor = ViewDataBinding.getColorFromResource(tuneView, viewModelSmsOfferNotPaused ? R.color.green757 : R.color.gray883);
        } else {
            tuneViewColor = 0;
        }
        // Listeners are attached only on a full rebind, not on setViewModel, because each callback
        // reads mViewModel when it is tapped.
        if ((dirtyFlags & 0x400L) != 0) {
            this.tariffView.setOnClickListener(mCallback1);
            this.activeView.setOnClickListener(mCallback3);
            this.settedView.setOnClickListener(mCallback2);
            this.tuneView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            SpannableHelper.setTextColor(this.activeView, activeViewColor);
            TextViewBindingAdapter.setText(this.activeView, activeViewText);
            this.activeView.setTextColor(activeViewColor);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            SpannableHelper.setTextColor(this.settedView, settedViewColor);
            TextViewBindingAdapter.setText(this.settedView, settedViewText);
            this.settedView.setTextColor(settedViewColor);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // contentLoaded decides whether the whole screen is shown.
            SpannableHelper.setVisible(this.mboundView0, viewModelContentVisibleGETisTrue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // emailView visibility follows serviceEnabled through slot 4.
            SpannableHelper.setVisible(this.emailView, viewModelServiceEnabledGETisTrue4);
        }
        if ((dirtyFlags & 0x660L) != 0) {
            SpannableHelper.setTextColor(this.tuneView, tuneViewColor);
            this.tuneView.setTextColor(tuneViewColor);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // tuneView visibility follows the same serviceEnabled value through slot 0.
            SpannableHelper.setVisible(this.tuneView, viewModelServiceEnabledGETisTrue);
        }
        if ((dirtyFlags & 0x6c0L) != 0) {
            TextViewBindingAdapter.setText(this.tuneView, tuneViewText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.serviceTitleView, serviceTitle);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.serviceMessageView, viewModelServiceMessage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Case 1, the tariffView tap, asks the event handler to go back.
                    viewModel.getEventHandler().back();
                }
                break;
            }
            case 2: {
                ServiceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ActionHandler viewModelPrefs = viewModel.getEventHandler();
                    Event accountCountEvent = Events.ACCOUNT_COUNT;
                    String viewModelChildAccountId = viewModel.childAccountId;
                    // childAccountId and limitValue must both be non-null. Otherwise the click is
                    // dropped without an event.
                    if (viewModelChildAccountId != null) {
                        Integer viewModelLimitValue = viewModel.limitValue;
                        if (viewModelLimitValue != null) {
                            // The boxed limitValue is unboxed only after the null check above.
                            int limitValue = viewModelLimitValue;
                            accountCountEvent.data = new AccountCountEvent(viewModelChildAccountId, limitValue);
                            viewModelPrefs.handle(accountCountEvent);
                        }
                    }
                }
                break;
            }
            case 3: {
                ServiceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ActionHandler viewModelPrefs = viewModel.getEventHandler();
                    Event accountEmailEvent = Events.ACCOUNT_EMAIL;
                    String viewModelChildAccountId = viewModel.childAccountId;
                    if (viewModelChildAccountId != null) {
                        // notificationEmail is passed on as it is, even when null.
                        String viewModelNotificationEmail = viewModel.notificationEmail;
                        // A null notificationEnabled value is sent as false. A null childAccountId
                        // sends no event at all.
                        Boolean viewModelNotificationEnabledValue = viewModel.notificationEnabled.getValue();
                        boolean notificationEnabled = viewModelNotificationEnabledValue == null ? false : viewModelNotificationEnabledValue;
                        accountEmailEvent.data = new AccountEmailEvent(viewModelChildAccountId, viewModelNotificationEmail, notificationEnabled);
                        viewModelPrefs.handle(accountEmailEvent);
                    }
                }
                break;
            }
            case 4: {
                ServiceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ActionHandler viewModelPrefs = viewModel.getEventHandler();
                    Event accountEvent = Events.ACCOUNT_EVENT;
                    String viewModelChildAccountId = viewModel.childAccountId;
                    if (viewModelChildAccountId != null) {
                        // mskOffset is a primitive int, so only childAccountId can block this
                        // event.
                        int viewModelMskOffset = viewModel.mskOffset;
                        accountEvent.data = new AccountEvent(viewModelChildAccountId, viewModelMskOffset);
                        viewModelPrefs.handle(accountEvent);
                    }
                }
                break;
            }
        }
    }
}
