/*
 * Clicking the attached view sets saveEnabled to true on the fragment's view model, and anything
 * observing that LiveData reacts to it.
 */
package app.presentation.smstariffs

import android.view.View
import app.sms.tariffs.SmsAction
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

class EnableClickListener(item: SmsAction, private val fragment: OnlineTariffFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.saveEnabled.value = true
    }

}
