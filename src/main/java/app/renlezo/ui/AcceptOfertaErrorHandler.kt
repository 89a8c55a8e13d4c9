/*
 * On a failed offer acceptance, hides progress and shows the default error message; the error's
 * contents are ignored.
 */
package app.renlezo.ui

import ru.priberex.app.R
import ru.priberex.app.data.model.net.smstariffs.SmsOfertaError

class AcceptOfertaErrorHandler(
    private val viewModel: RenleZoViewModel,
) : (SmsOfertaError) -> Unit {
    override fun invoke(error: SmsOfertaError) {
        viewModel.progress.value = false
        viewModel.showMessage(R.string.error_default)
    }
}
