/*
 * Observer callback that shows or hides the save text view to match the emitted flag, but only
 * while the view model reports an existing tariff. A null flag or the no-tariff case leaves the
 * view as it is.
 */
package app.presentation.smstariffs

import android.widget.TextView
import ru.priberex.app.R
import app.ui.spannable.SpannableHelper
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

class SaveButtonVisibilityAction(val viewModel: OnlineTariffViewModel, private val fragment: OnlineTariffFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        if (viewModel.hasTariff.value == true) {
            val saveButtonView = fragment.findCachedViewById(R.id.online_tariff_save_tv) as TextView
            p1?.let {
                val isEnabled = it
                SpannableHelper.setVisible(saveButtonView, isEnabled)
            }
        }
    }
}
