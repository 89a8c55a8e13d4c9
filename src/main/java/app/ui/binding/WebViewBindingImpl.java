/*
 * Binds the web view fragment layout, which has no variables: it hands the WebView and progress
 * bar to the base binding and keeps the root FrameLayout. executeBindings only clears dirtyFlags
 * and writes nothing to the views, so hasPendingBindings turns false after the first pass.
 * setVariable rejects every variable id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.priberex.app.R;

public class WebViewBindingImpl extends FragmentWebViewBinding {

    /**
     * Both child views are found by id only because neither gets a bound value; slot 0 is the root
     * container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.web_view_progress_bar, 2);
    }

    public final FrameLayout webContainer;

    public WebViewBindingImpl(DataBindingComponent bindings, View root) {
        // 3 slots: the root, the web view and the progress bar.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindings, View root, Object[] bindingsViews) {
        super(bindings, root, 0
                , (WebView) bindingsViews[1]
                , (ProgressBar) bindingsViews[2]
        );
        this.webContainer = (FrameLayout) bindingsViews[0];
        // Clears the tag mapBindings used to find the root container.
        this.webContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports a pending pass from here until executeBindings clears the
            // flag.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Cleared under the same lock that hasPendingBindings reads, so the two never see a
        // half-updated value.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
