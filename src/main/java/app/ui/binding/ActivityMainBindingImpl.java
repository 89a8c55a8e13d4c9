/*
 * Binds the main activity's progress bar to the error-message view model, animating its alpha in
 * or out over 300 ms. Changes only set bits in mDirtyFlags under the object's lock and request a
 * rebind; executeBindings later takes and clears those bits and then runs.
 */
package app.ui.binding;

import android.animation.ObjectAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.dialog.ErrorMessageViewModel;

import ru.priberex.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Maps view ids to slots in the array mapBindings fills: slot 0 is the root, 1 the progress bar
   * (no id entry here), 2 the container and 3 the tab bar, matching the 4 slots passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bit 0x1 marks a dialogShown change, 0x2 a new view model and 0x4 a full invalidation; -1 sets
   * every bit until the constructor's invalidateAll replaces it.
   */
  public long mDirtyFlags = -1;
  public final ConstraintLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tabs_tnv, 3);
  }

  public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding
        .mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 1, (FrameLayout) bindings[2], (ProgressBar) bindings[1],
        (BottomNavigationView) bindings[3]);
    this.progressBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR, so earlier bits are dropped; 0x4 alone still passes the
      // 0x7 mask in executeBindings().
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // The cast throws ClassCastException if local field 0 holds anything other than a MutableLiveData.
        androidx.lifecycle.MutableLiveData dialogShown = (androidx.lifecycle.MutableLiveData) object;
        return onChangeViewModelDialogShown(fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelDialogShown(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ErrorMessageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id, so the view model can be supplied only through
    // setViewModel.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a change arriving during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ErrorMessageViewModel viewModel = mViewModel;
    LiveData dialogShown = null;
    boolean dialogShownJavaLangBooleanViewModelDialogShownGetValue = false;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        dialogShown = viewModel.dialogShown;
      }
      // Routes this LiveData's changes to onFieldChange(0, ...); passing null when there is no
      // view model drops any earlier registration.
      updateLiveDataRegistration(0, dialogShown);

      // A null value or missing LiveData unboxes to false, so the bar fades out.
      dialogShownJavaLangBooleanViewModelDialogShownGetValue = ViewDataBinding
          .safeUnbox(dialogShown != null ? (Boolean) dialogShown.getValue() : null);
    }

    // Any dirty bit passes the 0x7 mask, so each pass starts a new animation even if the Boolean
    // is unchanged; a true value animates alpha from 0 to 1 every time.
    if ((dirtyFlags & 7) != 0) {
      // Fades the progress bar in while the dialog is shown and out otherwise
      kotlin.Pair alphaRange;
      if (dialogShownJavaLangBooleanViewModelDialogShownGetValue) {
        alphaRange = new kotlin.Pair<>(0.0F, 1.0F);
      } else {
        alphaRange = new kotlin.Pair<>(1.0F, 0.0F);
      }
      ObjectAnimator animator = ObjectAnimator.ofFloat(this.progressBar, View.ALPHA,
          new float[]{((Number) alphaRange.getFirst()).floatValue(), ((Number) alphaRange.getSecond()).floatValue()});
      animator.setDuration(300L);
      animator.start();
    }
  }
}
