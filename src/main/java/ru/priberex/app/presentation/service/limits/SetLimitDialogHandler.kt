package ru.priberex.app.presentation.service.limits

import ru.priberex.app.presentation.service.limits.LimitsFragment

class SetLimitDialogHandler(private val fragment: LimitsFragment): (String) -> Unit {
    /**
     * Forwards the current limit to the fragment's dialog.
     */
    override fun invoke(currentSum: String) {
        LimitsFragment.showLimitDialog(fragment, currentSum)
    }
}
