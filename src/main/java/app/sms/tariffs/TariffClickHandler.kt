/*
 * Turns a tariff row click into an account event for the view model's eventHandler, and does
 * nothing while the view model is loading.
 */
package app.sms.tariffs

import app.data.notification.AccountSmsTariffCountEvent
import app.data.notification.AccountSmsTariffEvent
import app.util.events.Events

class TariffClickHandler(private val viewModel: TariffsViewModel) : (SmsTariffItem) -> Unit {
    override fun invoke(tariff: SmsTariffItem) {
        // Clicks during the list fetch are dropped; loading turns false once the list has arrived.
        if (viewModel.loading) {
            return
        }

        viewModel.eventHandler.handle(tariff.let {
            // An enabled tariff sends the tariff event; any other sends the count event with
            // mskOffset.
            if (it.enabled) {
                // Data is set on the event obtained from Events before it is handed over, carrying
                // childAccountId and the clicked item.
                Events.accountSmsTariffEvent.apply {
                    data = AccountSmsTariffEvent(viewModel.childAccountId, it)
                }
            } else {
                Events.accountSmsTariffCountEvent.apply {
                    data = AccountSmsTariffCountEvent(viewModel.childAccountId, viewModel.mskOffset, it)
                }
            }
        })
    }
}
