package app.sms.tariffs

import app.data.notification.PaymentInfo

/**
 * Stores the active tariff, then rebuilds the rows so its status and colour appear.
 */
class ActiveTariffSuccessHandler(private val viewModel: TariffsViewModel) : (PaymentInfo) -> Unit {
    override fun invoke(tariff: PaymentInfo) {
        viewModel.loading = false
        viewModel.activeTariff = tariff
        viewModel.updateTariffs()
    }
}
