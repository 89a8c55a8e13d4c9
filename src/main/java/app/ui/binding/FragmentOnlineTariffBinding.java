/*
 * Declares the abstract binding for the online tariff screen. A subclass passes the root and
 * fourteen views in a fixed order, and ten of them are kept in public final fields. The subclass's
 * setViewModel fills mViewModel, which getViewModel returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.presentation.smstariffs.OnlineTariffViewModel;

/**
 * Holds ten views and a view model slot; subclasses implement setViewModel.
 */
public abstract class FragmentOnlineTariffBinding extends ViewDataBinding {

  /**
   * buttonsCont, phoneNumberEt, emailLabel and emailSelectLayout are accepted by the constructor
   * but kept in no field.
   */
  public final TextView titleText;
  public final ImageButton backButton;
  public final Button saveButton;
  public final TextInputEditText inputField;
  public final ConstraintLayout rootLayout;
  public final TextView firstLabel;
  public final TextView secondLabel;
  public final Switch notificationSwitch;
  public final TextView hintText;
  public final TextView errorText;

  /**
   * Arguments are positional, and field names differ from parameter names: titleText gets backBtn,
   * backButton gets appBar and saveButton gets billSend. Callers must pass views in this exact
   * order, because the assignments below, not the names, decide which view each field holds.
   */
  public FragmentOnlineTariffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn, LinearLayout buttonsCont, TextView phoneNumberEt, ImageButton appBar,
      Button billSend, TextInputEditText contEmail, TextView emailLabel,
      TextInputLayout emailSelectLayout, ConstraintLayout email_noti_root,
      TextView header, TextView headerSubtitle, Switch emailNotiSwitch, TextView emailSelectHint,
      TextView emailSelectError) {
    // _localFieldCount is the number of observed-field slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = backBtn;
    this.backButton = appBar;
    this.saveButton = billSend;
    this.inputField = contEmail;
    this.rootLayout = email_noti_root;
    this.firstLabel = header;
    this.secondLabel = headerSubtitle;
    this.notificationSwitch = emailNotiSwitch;
    this.hintText = emailSelectHint;
    this.errorText = emailSelectError;
  }

  /**
   * Public and non-final, so it can be read or written directly as well as through getViewModel.
   * It is null until a view model is set.
   */
  public OnlineTariffViewModel mViewModel;

  public OnlineTariffViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * getViewModel returns mViewModel, so an implementation that does not write that field leaves
   * the getter returning null.
   */
  public abstract void setViewModel(OnlineTariffViewModel viewModel);
}
