/*
 * Stores a received active tariff, ends loading and republishes the list so the matching item gets
 * its status.
 */
package app.sms.tariffs

import app.data.notification.ActiveSmsTariff

class ActiveTariffSuccessHandler(private val viewModel: TariffsViewModel) : (ActiveSmsTariff) -> Unit {
    override fun invoke(tariff: ActiveSmsTariff) {
        viewModel.loading = false
        viewModel.activeTariff = tariff
        viewModel.updateTariffs()
    }
}
