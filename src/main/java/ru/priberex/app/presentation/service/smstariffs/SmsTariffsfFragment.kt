/*
 * Shows tariff offers from TariffsViewModel in a RecyclerView. onCreateView inflates a data-bound
 * layout and binds it to the view model. onViewCreated then builds the adapter, routes row clicks
 * to the same view model and subscribes the adapter to the offers LiveData.
 */
package ru.priberex.app.presentation.service.smstariffs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sms.tariffs.*
import app.sms.tariffs.TariffsViewModel
import ru.priberex.app.R
import app.ui.binding.TariffsBaseBinding
import ru.priberex.app.presentation.base.BaseFragment

class SmsTariffsfFragment : BaseFragment() {

    override val viewModel: TariffsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TariffsBaseBinding>(inflater, R.layout.fragment_tariffs, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh while
        // the fragment is active.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tariffsAdapter = TariffsAdapter()
        val tariffsRv: RecyclerView = view.requireViewById(R.id.tariffs_tariffs_rv)
        with(tariffsRv) {
            // Row clicks go to a TariffClickHandler built around the same view model instance that
            // the layout is bound to.
            tariffsAdapter.onTariffClick = TariffClickHandler(viewModel)
            adapter = tariffsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // observeData receives the offers LiveData and a ListUpdateHandler that wraps the adapter
        // created above, so offer updates reach this list.
        observeData(
            liveData = viewModel.offers,
            handler = ListUpdateHandler(
                adapter = tariffsAdapter
            )
        )
    }

}
