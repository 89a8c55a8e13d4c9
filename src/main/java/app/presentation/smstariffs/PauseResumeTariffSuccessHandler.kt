/*
 * Handles a finished pause or resume: loading ends, enabled takes the result's sent flag, and the
 * toast reads tariff_paused when sent is true and tariff_resumed otherwise.
 */
package app.presentation.smstariffs

import ru.priberex.app.R
import app.sms.tariffs.SmsHistoryItem

class PauseResumeTariffSuccessHandler(private val viewModel: OnlineTariffViewModel) : (SmsHistoryItem) -> Unit {
    override fun invoke(result: SmsHistoryItem) {
        viewModel.loading.value = false
        viewModel.enabled.value = result.sent
        viewModel.showToast(
            viewModel.getStringById(
                if (result.sent) {
                    R.string.tariff_paused
                } else {
                    R.string.tariff_resumed
                }
            )
        )
    }
}
