/*
 * Handles a failed pause or resume: loading ends, enabled is written back unchanged except that
 * null becomes false, and the default error text is shown.
 */
package app.presentation.smstariffs

import ru.priberex.app.R
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffError

class PauseResumeTariffErrorHandler(private val viewModel: OnlineTariffViewModel) : (EnableSmsTariffError) -> Unit {
    override fun invoke(result: EnableSmsTariffError) {
        viewModel.loading.value = false
        viewModel.enabled.value = viewModel.enabled.value == true
        viewModel.showToast(viewModel.getStringById(R.string.error_default))
    }
}
