/*
 * Declares the main-activity binding: it exposes the progress bar, holds the error-message view
 * model, leaves setViewModel to its subclass and offers an inflate shortcut for activity_main.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.dialog.ErrorMessageViewModel;

import ru.priberex.app.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public final ProgressBar progressBar;
  public ErrorMessageViewModel mViewModel;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBar, BottomNavigationView favoritesTabTnv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(ErrorMessageViewModel viewModel);

  public ErrorMessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and no attach, so the root comes back detached; the cast relies on the
   * mapper building ActivityMainBindingImpl for a root tagged "layout/activity_main_0".
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return (ActivityMainBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
  }
}
