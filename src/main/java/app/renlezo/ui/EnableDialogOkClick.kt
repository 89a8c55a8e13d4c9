/*
 * Runs when the user confirms the enable dialog. It turns progress on, then either disables the
 * active tariff or accepts the offer. Accepting the offer continues into enabling the tariff, and
 * both paths read their ids from the shared view model.
 */
package app.renlezo.ui

import android.content.DialogInterface
import app.net.smstariff.AcceptSmsOfertaTask
import app.net.smstariff.DisableSmsTariffTask
import ru.priberex.app.data.model.net.smstariffs.DisableSmsTariffRequest
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequest
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaRequestBody

class EnableDialogOkClick(
    private val viewModel: RenleZoViewModel,
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        viewModel.progress.value = true
        // A true isEnabled means a tariff is active, so the click disables it; false or unset
        // accepts the offer first.
        if (viewModel.isEnabled.value == true) DisableSmsTariffTask(viewModel.tag).load(
            DisableSmsTariffRequest(viewModel.childAccountId, viewModel.selectedTariffId),
            DisableSuccessHandler(viewModel)
        )
        else AcceptSmsOfertaTask(viewModel.tag).loadWithCallbacks(
            SmsOfertaRequest(viewModel.childAccountId, SmsOfertaRequestBody(viewModel.offertaId)),
            AcceptOfertaSuccessHandler(viewModel),
            AcceptOfertaErrorHandler(viewModel)
        )
    }
}
