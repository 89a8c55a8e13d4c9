/*
 * Base binding for a header row that keeps the TitleItem model for the subclass to bind into
 * titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.model.TitleItem;

/**
 * Binding with a single TextView, which titleText takes from itemTextTv; setViewModel is left to
 * subclasses.
 */
public abstract class ItemChildHoldsHeaderBinding extends ViewDataBinding {

  public final TextView titleText;
  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged.
   */
  public TitleItem mViewModel;

  public ItemChildHoldsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = itemTextTv;
  }

  public abstract void setViewModel(TitleItem viewModel);

  public TitleItem getViewModel() {
    return mViewModel;
  }
}
