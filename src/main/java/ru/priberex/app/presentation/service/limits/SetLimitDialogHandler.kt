package ru.priberex.app.presentation.service.limits

import ru.priberex.app.presentation.service.limits.LimitsFragment

class SetLimitDialogHandler(private val fragment: LimitsFragment): (String) -> Unit {
    /**
     * Forwards the service id to the fragment's dialog.
     */
    override fun invoke(serviceId: String) {
        LimitsFragment.showLimitDialog(fragment, serviceId)
    }
}
