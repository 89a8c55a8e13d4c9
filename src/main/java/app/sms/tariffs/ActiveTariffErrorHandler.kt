/*
 * On an active-tariff request error, ends loading, drops the active tariff and republishes every
 * tariff as disabled.
 */
package app.sms.tariffs

import ru.priberex.app.data.model.net.errors.ListErrorModel

class ActiveTariffErrorHandler(private val viewModel: TariffsViewModel) : (ListErrorModel) -> Unit {
    override fun invoke(it: ListErrorModel) {
        viewModel.loading = false
        viewModel.activeTariff = null
        viewModel.updateTariffs()
    }
}
