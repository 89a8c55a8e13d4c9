/*
 * Copies a checkbox's state into its SmsAction's selected flag, which is the flag isInputValid and
 * submitTariff check when they read the action list.
 */
package app.presentation.smstariffs

import android.widget.CompoundButton
import app.sms.tariffs.SmsAction
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

class TariffCheckedListener(private val item: SmsAction, fragment: OnlineTariffFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        item.selected = isChecked
    }
}
