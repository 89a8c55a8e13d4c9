/*
 * Shows the service detail screen by inflating a data-bound layout whose variable is set to a
 * ServiceViewModel scoped to this fragment. It keeps no references to views or to the binding
 * after returning the root.
 */
package ru.priberex.app.presentation.service.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import ru.priberex.app.R
import app.ui.binding.ServiceDetailBaseBinding
import ru.priberex.app.presentation.base.BaseFragment

class ServiceFragment : BaseFragment() {

    /**
     * Created lazily on first access and kept across configuration changes of this fragment.
     */
    override val viewModel: ServiceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding =
            DataBindingUtil.inflate<ServiceDetailBaseBinding>(
            inflater,
            R.layout.fragment_service,
            container,
            false
        ).apply {
            // Lets LiveData expressions in the layout update with this fragment's lifecycle.
            lifecycleOwner = this@ServiceFragment
            viewModel = this@ServiceFragment.viewModel
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
