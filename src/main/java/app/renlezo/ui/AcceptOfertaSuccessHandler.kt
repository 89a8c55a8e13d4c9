package app.renlezo.ui

import ru.priberex.app.presentation.service.smstariffs.SmsOfertaResult

class AcceptOfertaSuccessHandler(
    private val viewModel: RenleZoViewModel,
) : (SmsOfertaResult) -> Unit {
    /**
     * The oferta is accepted, so the enable request is sent and its failures show field errors.
     */
    override fun invoke(it: SmsOfertaResult) {
        viewModel.saveTariff(false)
    }
}
