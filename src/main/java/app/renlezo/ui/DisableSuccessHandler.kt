/*
 * After a tariff is disabled, hides progress, shows a confirmation and leaves the screen.
 */
package app.renlezo.ui

import ru.priberex.app.R

class DisableSuccessHandler(
    private val viewModel: RenleZoViewModel,
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        with(viewModel.eventHandler) {
            viewModel.progress.value = false
            viewModel.showMessage(R.string.tariff_disabled)
            // Called on eventHandler, the receiver of the with block.
            back()
        }
    }
}
