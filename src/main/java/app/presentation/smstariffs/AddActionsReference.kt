package app.presentation.smstariffs

import app.sms.tariffs.SmsAction
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment

class AddActionsReference(private val fragment: OnlineTariffFragment) : Function1<List<SmsAction>, Unit> {
    override fun invoke(p1: List<SmsAction>) {
        // This wraps renderActions so it can be passed where a list callback is expected.
        fragment.renderActions(p1)
    }
}
