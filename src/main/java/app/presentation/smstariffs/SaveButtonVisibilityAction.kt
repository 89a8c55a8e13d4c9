package app.presentation.smstariffs

import android.widget.TextView
import app.databinding.ViewIds
import n.b.a.c.e0.d
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

class SaveButtonVisibilityAction(val viewModel: OnlineTariffViewModel, private val fragment: OnlineTariffFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        // This only acts while a tariff is active. A null p1 leaves the save view unchanged.
        if (viewModel.hasTariff.a() == true) {
            val textView = fragment.findCachedViewById(ViewIds.online_tariff_save_tv) as TextView
            p1?.let {
                val isEnabled = it
                d.b(textView, isEnabled)
            }
        }
    }
}
