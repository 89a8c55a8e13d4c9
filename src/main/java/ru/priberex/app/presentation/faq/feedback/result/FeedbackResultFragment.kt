/*
 * Shows the feedback result screen: it inflates fragment_feedback_result through data binding,
 * binds FeedbackResultViewModel and makes the fragment the lifecycle owner, so bound LiveData
 * follows the fragment's lifecycle.
 */
package ru.priberex.app.presentation.faq.feedback.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import ru.priberex.app.R
import app.ui.binding.ResultBindingBase
import ru.priberex.app.presentation.base.BaseFragment
import app.ui.error.screen.FeedbackResultViewModel

class FeedbackResultFragment: BaseFragment() {
    override val viewModel: FeedbackResultViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching, and the fragment manager adds the returned
        // root to the container.
        val binding: ResultBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_result, container, false)
        binding.run {
            lifecycleOwner = this@FeedbackResultFragment
            setViewModel(viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
