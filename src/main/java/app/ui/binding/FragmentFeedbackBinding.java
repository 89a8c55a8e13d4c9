/*
 * Declares the abstract binding for the feedback form, which FragmentFeedbackBindingImpl extends
 * with the rebind and click logic. The constructor keeps the edit texts, the buttons and the file
 * row as final fields. The five TextInputLayout views and the title text view it receives are not
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.faq.feedback.FeedbackViewModel;

/**
 * Holds the feedback form views as final fields set once in the constructor, plus the
 * profileViewModel variable.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    public FeedbackViewModel profileViewModel;
    public final ImageButton backButton;
    public final Button feedbackSendBtn;
    /**
     * The Impl binding copies this view's text to and from the view model's message value. It does
     * not use a city value.
     */
    public final TextInputEditText feedbackCityEt;
    /**
     * Kept in step with the view model's comment value by the Impl binding.
     */
    public final TextInputEditText feedbackQuestionEt;
    /**
     * The Impl binding sets this row to View.GONE while the view model's file name is null or
     * empty, and to View.VISIBLE otherwise.
     */
    public final ConstraintLayout feedbackFileLayout;
    public final TextView feedbackFileNameTv;
    /**
     * Its click clears the view model's file name and pending file in the Impl binding.
     */
    public final ImageButton feedbackFileRemoveIb;
    /**
     * Kept in step with the view model's login value by the Impl binding.
     */
    public final TextInputEditText feedbackPhoneNumberEt;
    /**
     * Kept in step with the view model's deviceInfo value by the Impl binding.
     */
    public final TextInputEditText feedbackFioEt;
    /**
     * Its click posts true to the view model's file pick request in the Impl binding.
     */
    public final ImageButton feedbackAttachIb;
    /**
     * Kept in step with the view model's email value by the Impl binding. The send check validates
     * that same value.
     */
    public final TextInputEditText feedbackEmailEt;

    /**
     * Arguments are matched by position, and several share a type. A caller passing views in
     * another order puts the wrong view in a field without any error.
     */
    public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton, Button feedbackSendBtn
        , TextInputEditText feedbackCityEt
        , TextInputLayout feedbackCityLayout
        , TextInputEditText feedbackQuestionEt
        , TextInputLayout feedbackEmailLayout
        , ConstraintLayout feedbackFileLayout
        , TextView feedbackFileNameTv
        , ImageButton feedbackFileRemoveIb
        , TextInputEditText feedbackPhoneNumberEt
        , TextInputLayout feedbackFioLayout
        , TextInputEditText feedbackFioEt
        , TextInputLayout feedbackPhoneNumberLayout
        , ImageButton feedbackAttachIb
        , TextInputEditText feedbackEmailEt
        , TextInputLayout feedbackQuestionLayout
        , TextView feedbackTitleTv
    ) {
        // The local field count passed on sizes the base class's slots for observed fields. The
        // Impl binding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.feedbackSendBtn = feedbackSendBtn;
        this.feedbackCityEt = feedbackCityEt;
        this.feedbackQuestionEt = feedbackQuestionEt;
        this.feedbackFileLayout = feedbackFileLayout;
        this.feedbackFileNameTv = feedbackFileNameTv;
        this.feedbackFileRemoveIb = feedbackFileRemoveIb;
        this.feedbackPhoneNumberEt = feedbackPhoneNumberEt;
        this.feedbackFioEt = feedbackFioEt;
        this.feedbackAttachIb = feedbackAttachIb;
        this.feedbackEmailEt = feedbackEmailEt;
    }

    /**
     * profileViewModel is a public, non-final field, so it stays null until a model is set.
     */
    public abstract void setProfileViewModel(FeedbackViewModel profileViewModel);


}
