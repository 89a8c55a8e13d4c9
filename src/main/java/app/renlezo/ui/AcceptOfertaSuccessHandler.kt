/*
 * Once the offer is accepted, enables the tariff by calling saveTariff with savingChanges false.
 */
package app.renlezo.ui

import app.sms.tariffs.OfferDocument

class AcceptOfertaSuccessHandler(
    private val viewModel: RenleZoViewModel,
) : (OfferDocument) -> Unit {
    override fun invoke(it: OfferDocument) {
        viewModel.saveTariff(false)
    }
}
