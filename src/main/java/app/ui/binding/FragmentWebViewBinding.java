/*
 * Declares the abstract binding for the web view layout; a subclass passes in the WebView and its
 * ProgressBar, and both are kept in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the web view layout binding; it declares no bindable variables.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
    public final WebView webView;
    public final ProgressBar webViewProgressBar;

    public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView, ProgressBar webViewProgressBar
    ) {
        // _localFieldCount is the number of observed-field slots, passed on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.webViewProgressBar = webViewProgressBar;
    }

}
