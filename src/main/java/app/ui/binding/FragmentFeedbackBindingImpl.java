/*
 * Binds a FeedbackViewModel to the feedback form and turns its clicks into view model calls. Text
 * flows both ways: executeBindings copies the view model's five strings into the edit texts, and
 * the five InverseBindingListener fields copy typed text back. Each change sets bits in
 * mDirtyFlags under the object's lock, and requestRebind schedules executeBindings. That pass
 * reads and clears the bits to decide which views to refresh. The observed fileName LiveData
 * reaches the flags through onFieldChange and onLiveDataChange. The four DelegatingClickListener
 * instances route clicks to _internalCallbackOnClick by source id, where the send button validates
 * the fields and starts a FeedbackCall.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.faq.FeedbackCall;
import app.faq.feedback.FeedbackViewModel;
import app.faq.feedback.OnFeedbackErrorRef;
import app.faq.feedback.OnFeedbackSuccessRef;
import app.presentation.base.BaseViewModel;
import app.ui.click.DelegatingClickListener;
import ru.priberex.app.text.ValidatorKt;
import ru.priberex.app.R;
import ru.priberex.app.data.model.net.faq.FeedbackRequest;
import ru.priberex.app.data.model.net.faq.FeedbackRequestBody;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing DelegatingClickListener.Listener lets the four click listeners built in the
 * constructor call back into _internalCallbackOnClick, each with its own source id.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements DelegatingClickListener.Listener {
    // The variable this binding reads; set through setProfileViewModel.
    public FeedbackViewModel viewModel;
    /**
     * Shared by every instance and filled once in the static block. mapBindings uses it to place
     * views that carry only an id into their bindings_ slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root ConstraintLayout, taken from slot 0. Only its tag is changed here.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached only on a full rebind. The same listener objects
     * therefore stay on the buttons across view model changes.
     */
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback26;
    /**
     * Bits of mDirtyFlags: 1 means the fileName value changed, 2 means a new view model was set, 4
     * means a full rebind. The -1 start value is replaced by 4 in the constructor's invalidateAll
     * call.
     */
    public long mDirtyFlags = -1L;
    /**
     * Stores the value taken from feedbackCityEt into viewModel.message. A null value throws
     * NullPointerException instead of being stored, and nothing is stored while no view model is
     * set.
     */
    public InverseBindingListener feedbackCityEtListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cityText = TextViewBindingAdapter.getTextString(FragmentFeedbackBindingImpl.this.feedbackCityEt);

            // The view model is looked up when the text changes, not when the listener was made.
            // Typing therefore goes to whichever model setProfileViewModel stored last.
            FeedbackViewModel viewModel = FragmentFeedbackBindingImpl.this.viewModel;


            if ((viewModel != null)) {
                if (cityText == null) {
                    Intrinsics.checkNotNullParameter(cityText, "<set-?>");
                    throw null;
                }
                // A plain field write: no dirty bit is set and no rebind is requested. The edit
                // text is therefore not rewritten with the text the user just typed.
                viewModel.message = cityText;
            }
        }
    };
    /**
     * Stores the value taken from feedbackEmailEt into viewModel.email. The null and missing view
     * model handling matches the listener above.
     */
    public InverseBindingListener feedbackEmailEtListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The send check validates this same email value, so the text typed last is what gets
            // checked.
            String emailText = TextViewBindingAdapter.getTextString(FragmentFeedbackBindingImpl.this.feedbackEmailEt);

            FeedbackViewModel viewModel = FragmentFeedbackBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                if (emailText == null) {
                    Intrinsics.checkNotNullParameter(emailText, "<set-?>");
                    throw null;
                }
                viewModel.email = emailText;
            }
        }
    };
    /**
     * Stores the value taken from feedbackFioEt into viewModel.deviceInfo.
     */
    public InverseBindingListener feedbackFioEtListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fioText = TextViewBindingAdapter.getTextString(FragmentFeedbackBindingImpl.this.feedbackFioEt);

            FeedbackViewModel viewModel = FragmentFeedbackBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                if (fioText == null) {
                    Intrinsics.checkNotNullParameter(fioText, "<set-?>");
                    throw null;
                }
                // The fio edit text feeds deviceInfo. When sending, an empty deviceInfo is
                // reported through the fio error LiveData.
                viewModel.deviceInfo = fioText;
            }
        }
    };
    /**
     * Stores the value taken from feedbackPhoneNumberEt into viewModel.login.
     */
    public InverseBindingListener feedbackPhoneNumberEtListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String phoneText = TextViewBindingAdapter.getTextString(FragmentFeedbackBindingImpl.this.feedbackPhoneNumberEt);

            FeedbackViewModel viewModel = FragmentFeedbackBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                if (phoneText == null) {
                    Intrinsics.checkNotNullParameter(phoneText, "<set-?>");
                    throw null;
                }
                // The phone edit text feeds login. When sending, an empty login is reported
                // through the phone error LiveData.
                viewModel.login = phoneText;
            }
        }
    };
    /**
     * Stores the value taken from feedbackQuestionEt into viewModel.comment.
     */
    public InverseBindingListener feedbackQuestionEtListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String question = TextViewBindingAdapter.getTextString(FragmentFeedbackBindingImpl.this.feedbackQuestionEt);

            FeedbackViewModel viewModel = FragmentFeedbackBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                if (question == null) {
                    Intrinsics.checkNotNullParameter(question, "<set-?>");
                    throw null;
                }
                // The question edit text feeds comment. On bit 2 or 4, executeBindings copies
                // comment back into this same view.
                viewModel.comment = question;
            }
        }
    };


    static {
        // Views found by id take bindings_ slots 12 to 17, after the 0 to 11 slots used by the
        // views cast below. The array size of 18 passed in the constructor must stay above the
        // highest slot.
        sViewsWithIds.put(R.id.feedback_title_tv, 12);
        sViewsWithIds.put(R.id.feedback_fio_layout, 13);
        sViewsWithIds.put(R.id.feedback_email_layout, 14);
        sViewsWithIds.put(R.id.feedback_phone_number_layout, 15);
        sViewsWithIds.put(R.id.feedback_city_layout, 16);
        sViewsWithIds.put(R.id.feedback_question_layout, 17);
    }

    /**
     * mapBindings collects the root's views into an array of 18 slots, using sViewsWithIds for the
     * views found by id. The private constructor then casts them.
     */
    public FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the base constructor expects at that position. A layout view
     * of another type at that slot fails here with ClassCastException.
     */
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings_) {
        // Local field count 1 matches the single observed field, fileName, which is handled as
        // field id 0.
        super(bindingComponent, root, 1
                , (ImageButton) bindings_[1]
                , (Button) bindings_[11]
                , (TextInputEditText) bindings_[5]
                , (TextInputLayout) bindings_[16]
                , (TextInputEditText) bindings_[3]
                , (TextInputLayout) bindings_[14]
                , (ConstraintLayout) bindings_[8]
                , (TextView) bindings_[9]
                , (ImageButton) bindings_[10]
                , (TextInputEditText) bindings_[2]
                , (TextInputLayout) bindings_[13]
                , (TextInputEditText) bindings_[4]
                , (TextInputLayout) bindings_[15]
                , (ImageButton) bindings_[7]
                , (TextInputEditText) bindings_[6]
                , (TextInputLayout) bindings_[17]
                , (TextView) bindings_[12]
        );
        // Clears each bound view's tag once the views have been collected into bindings_.
        this.backButton.setTag(null);
        this.feedbackSendBtn.setTag(null);
        this.feedbackCityEt.setTag(null);
        this.feedbackEmailEt.setTag(null);
        this.feedbackFileLayout.setTag(null);
        this.feedbackFileNameTv.setTag(null);
        this.feedbackFileRemoveIb.setTag(null);
        this.feedbackFioEt.setTag(null);
        this.feedbackPhoneNumberEt.setTag(null);
        this.feedbackAttachIb.setTag(null);
        this.feedbackQuestionEt.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings_[0]);
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the source id passed to _internalCallbackOnClick. 3 goes to
        // feedbackFileRemoveIb, 1 to backButton, 4 to feedbackSendBtn and 2 to feedbackAttachIb.
        this.mCallback23 = new DelegatingClickListener(this, 3);
        this.mCallback24 = new DelegatingClickListener(this, 1);
        this.mCallback25 = new DelegatingClickListener(this, 4);
        this.mCallback26 = new DelegatingClickListener(this, 2);
        // Must run last, after every field above is assigned, because it sets the full rebind bit.
        invalidateAll();
    }

    /**
     * Sets bit 2, so the next rebind reloads the text fields and the fileName state.
     */
    @Override
    public void setProfileViewModel(FeedbackViewModel viewModel) {
        // viewModel is written outside the synchronized block. executeBindings and the inverse
        // listeners also read it without the lock.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes made before the next pass are applied together.
        super.requestRebind();
    }

    // Marks the observed file name as changed.
    public final boolean onLiveDataChange(int fieldId) {
        // Receives the fieldChangeFlags from onFieldChange. A value of 0 sets bit 1 and returns
        // true, which tells the base class the binding must be refreshed. Any other value changes
        // nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces all pending bits with 4 instead of adding to them. Bit 4 is still covered by the 7
     * and 6 masks, so everything is rebound.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so a generic setVariable call always returns false and
        // leaves the binding unchanged. The view model can only arrive through
        // setProfileViewModel.
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldChangeFlags
    ) {
        // Only local field 0 is handled, which executeBindings registers for fileName. Changes
        // reported for any other id return false.
        switch (localFieldId) {
            case 0:
                MutableLiveData viewModelFileName = (MutableLiveData) object;
                return onLiveDataChange(fieldChangeFlags);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, so a change made during the rebind sets
        // fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every step of the pass uses the same view model even if a new
        // one is set meanwhile.
        FeedbackViewModel viewModel = this.viewModel;

        int viewModelFileNameIsEmptyViewVISIBLEViewGONE1 = 0;

        String viewModelFileNameGet = null;
        // These stay null when no view model is set. A pass with bit 2 or 4 and no model then
        // passes null to setText for all five edit texts.
        String viewModelComment = null;
        String viewModelMessage = null;
        String viewModelDeviceInfo = null;
        String viewModelEmail = null;
        String viewModelLogin = null;

        // Mask 7 is bits 1, 2 and 4 together, so any pending change recomputes the file name and
        // its visibility.
        if ((dirtyFlags & 7L) != 0) {
            LiveData viewModelFileName = null;
            if (viewModel != null) {
                viewModelFileName = viewModel.fileName;
            }
            // fileName is passed as local field 0 on every pass, as null when there is no view
            // model.
            updateLiveDataRegistration(0, viewModelFileName);
            if (viewModelFileName != null) {
                // getValue gives the LiveData's current value, which is null before any value has
                // been set. The value is cast to String.
                viewModelFileNameGet = (String) viewModelFileName.getValue();
            }
            // Both a null and an empty file name count as empty.
            boolean viewModelFileNameIsEmpty = (viewModelFileNameGet != null
                    ? viewModelFileNameGet.length() : 0) == 0;
            if (viewModelFileNameIsEmpty) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so feedbackFileLayout is hidden while no file name
            // is set.
            viewModelFileNameIsEmptyViewVISIBLEViewGONE1 = viewModelFileNameIsEmpty ? 8 : 0;

            // The text fields are reloaded only for a new view model or a full rebind, not when
            // only fileName changed. This avoids writing back over the user's typing.
            if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                viewModelComment = viewModel.getComment();
                viewModelMessage = viewModel.getMessage();
                viewModelDeviceInfo = viewModel.getDeviceInfo();
                viewModelLogin = viewModel.getLogin();
                viewModelEmail = viewModel.getEmail();
            }
        }

        // Click and input listeners are attached only on a full rebind, not on each view model
        // change.
        if ((dirtyFlags & 4) != 0) {
            this.backButton.setOnClickListener(this.mCallback24);
            this.feedbackSendBtn.setOnClickListener(this.mCallback25);
            // With the three plain watcher arguments null, the adapter installs one watcher that
            // calls the inverse listener on each text change. It replaces any watcher the adapter
            // attached to this view before.
            TextViewBindingAdapter.setTextWatcher(this.feedbackCityEt, null, null, null, this.feedbackCityEtListener);
            TextViewBindingAdapter.setTextWatcher(this.feedbackEmailEt, null, null, null, this.feedbackEmailEtListener);
            this.feedbackFileRemoveIb.setOnClickListener(this.mCallback23);
            TextViewBindingAdapter.setTextWatcher(this.feedbackFioEt, null, null, null, this.feedbackFioEtListener);
            TextViewBindingAdapter.setTextWatcher(this.feedbackPhoneNumberEt, null, null, null, this.feedbackPhoneNumberEtListener);
            this.feedbackAttachIb.setOnClickListener(this.mCallback26);
            TextViewBindingAdapter.setTextWatcher(this.feedbackQuestionEt, null, null, null, this.feedbackQuestionEtListener);
        }
        if ((dirtyFlags & 6L) != 0) {
            // The watchers are attached in the block above before this text is written. On a full
            // rebind, a changed text therefore fires the inverse listener, which stores the same
            // value back into the view model.
            TextViewBindingAdapter.setText(this.feedbackCityEt, viewModelMessage);
            TextViewBindingAdapter.setText(this.feedbackEmailEt, viewModelEmail);
            TextViewBindingAdapter.setText(this.feedbackFioEt, viewModelDeviceInfo);
            TextViewBindingAdapter.setText(this.feedbackPhoneNumberEt, viewModelLogin);
            TextViewBindingAdapter.setText(this.feedbackQuestionEt, viewModelComment);
        }
        // Runs for every bit in the 7 mask, so visibility and title follow each fileName change.
        if ((dirtyFlags & 7L) != 0) {
            this.feedbackFileLayout.setVisibility(viewModelFileNameIsEmptyViewVISIBLEViewGONE1);
            // Shows the file name, or no text when it is null.
            TextViewBindingAdapter.setText(this.feedbackFileNameTv, viewModelFileNameGet);
        }
    }

    /**
     * sourceId is the id given to each DelegatingClickListener in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, View view) {
        // Assigned per case. The back case reads the view model into its own BaseViewModel local
        // instead.
        FeedbackViewModel viewModel = null;
        switch (sourceId) {
            // From feedbackFileRemoveIb: clears the file name and drops the pending file, which
            // hides feedbackFileLayout on the next rebind.
            case 3: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.fileName.setValue("");
                    // The send case attaches pendingFile to the FeedbackRequest, so clearing it
                    // keeps a removed file out of the next request.
                    viewModel.pendingFile = null;
                }
                break;
            }
            // From backButton.
            case 1: {
                BaseViewModel baseViewModel = this.viewModel;
                // With no view model set, the back click does nothing.
                if ((baseViewModel != null)) {
                    baseViewModel.getEventHandler().back();
                }
                break;
            }
            // From feedbackSendBtn. Nothing happens while isSending is true, so a send already in
            // progress blocks a second one.
            case 4: {
                viewModel = this.viewModel;
                if ((viewModel != null) && !viewModel.isSending) {
                    // The same message is posted to every error LiveData whose field is empty.
                    final String errorMessage = viewModel.getStringById(R.string.error_empty_field);
                    boolean isFio = true;
                    boolean isCity = true;
                    boolean isQuestion = true;
                    boolean isPhone = true;
                    boolean emailValid;

                    // Each empty field posts errorMessage to its own LiveData. deviceInfo posts to
                    // fio, login to phone, message to city and comment to question.
                    if ((viewModel.getDeviceInfo().length() == 0)) {
                        isFio = false;
                        viewModel.fio.setValue(errorMessage);
                    }
                    // A null email throws NullPointerException before any later field is checked.
                    String email = viewModel.getEmail();
                    if (email == null) {
                        Intrinsics.checkNotNullParameter(email, "$this$checkValidEmail");
                        throw null;
                    }
                    // Only an empty email posts an error. A non-empty address that fails the check
                    // blocks sending without posting a message.
                    if (email.length() == 0) {
                        emailValid = false;
                        viewModel.emailErrorText.setValue(errorMessage);
                    } else {
                        // exactly one '@' and a matching e-mail format
                        emailValid = email.length() >= 1 && ValidatorKt.countChar(email, '@') == 1
                                && ValidatorKt.isValidEmailDomain(email);
                    }
                    if ((viewModel.getLogin().length() == 0)) {
                        isPhone = false;
                        viewModel.phone.setValue(errorMessage);
                    }
                    if ((viewModel.getMessage().length() == 0)) {
                        isCity = false;
                        viewModel.city.setValue(errorMessage);
                    }
                    if ((viewModel.getComment().length() == 0)) {
                        isQuestion = false;
                        viewModel.question.setValue(errorMessage);
                    }
                    // The non-short-circuit & has no effect on the checks here, because every
                    // check above has already run and set its error.
                    final boolean isValid = isFio & emailValid & isPhone & isCity & isQuestion;
                    if (isValid) {
                        // Set before the request starts. Nothing in this class resets it, so
                        // further sends depend on the success or error callbacks.
                        viewModel.isSending = true;
                        // getTag() goes to FeedbackCall. The body is built from the getters again
                        // in the order deviceInfo, login, email, message, comment, and pendingFile
                        // travels beside it. pendingFile is null after the remove click.
                        new FeedbackCall(viewModel.getTag()).loadWithCallbacks(
                                new FeedbackRequest(
                                        new FeedbackRequestBody(viewModel.getDeviceInfo(), viewModel.getLogin(), viewModel.getEmail(), viewModel.getMessage(), viewModel.getComment())
                                        , viewModel.pendingFile
                                )
                                , (kotlin.jvm.functions.Function1) new OnFeedbackSuccessRef(viewModel)
                                , (kotlin.jvm.functions.Function1) new OnFeedbackErrorRef(viewModel));
                    }
                }

                break;
            }
            // From feedbackAttachIb: asks for a file by posting true to filePickRequest.
            case 2: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.getFilePickRequest().setValue(Boolean.valueOf(true));
                }
                break;
            }
        }
    }
}
