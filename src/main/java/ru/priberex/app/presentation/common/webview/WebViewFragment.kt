/*
 * Hosts a web view screen backed by a BillingViewModel. onCreateView inflates the layout through
 * data binding, and onViewCreated then enables JavaScript and connects the view model to payment
 * and error handling. onViewCreated must follow onCreateView, since it looks up R.id.web_view
 * inside the inflated root. loadUrlWithProgress shows the progress bar when the fragment has a
 * view, then loads the page with or without extra headers.
 */
package ru.priberex.app.presentation.common.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.spannable.SpannableHelper
import app.payment.webview.*
import ru.priberex.app.R
import app.ui.binding.FragmentWebViewBinding
import ru.priberex.app.presentation.base.BaseFragment

class WebViewFragment : BaseFragment() {

    override val viewModel: BillingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val webViewBinding: FragmentWebViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_web_view,
            container,
            false
        )
        // Lets layout expressions backed by lifecycle-aware data update while this fragment is
        // active.
        webViewBinding.setLifecycleOwner(this)

        // Reading the lazy property creates the view model together with the view
        val viewModel = viewModel

        return webViewBinding.getRoot()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireViewById throws if the layout has no R.id.web_view, rather than returning null.
        val webView: WebView = requireView().requireViewById(R.id.web_view)
        val webSettings: WebSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true)

        // The PaymentActionHandler is built on this same view model, so handled actions act on the
        // state observed below.
        viewModel.consumeData(
            PaymentAction::class.java,
            false,
            PaymentActionHandler(viewModel)
        )
        // Observers use the view lifecycle, so they are removed when the view is destroyed and are
        // not doubled when it is recreated.
        viewModel.paymentResultEvent
            .observe(getViewLifecycleOwner(), PaymentStateObserver(this))
        viewModel.errorEvent.observe(getViewLifecycleOwner(), MessageObserver(this))
    }

    fun loadUrlWithProgress(
        v: WebView,
        url: String,
        headers: HashMap<String?, String?>?
    ) {
        // With no view, the bar is skipped but the URL still loads into the web view that was
        // passed in.
        val progressBar: ProgressBar? = view?.findViewById(R.id.web_view_progress_bar)
        if (progressBar != null) {
            SpannableHelper.setVisible(progressBar, true)
        }
        // Null headers pick the one-argument loadUrl.
        if (headers != null) {
            v.loadUrl(url, headers)
        } else {
            v.loadUrl(url)
        }
    }
}
