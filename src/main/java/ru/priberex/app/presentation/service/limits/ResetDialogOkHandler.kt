/*
 * On confirm, asks the view model for a limit of 0, flagged as a reset.
 */
package ru.priberex.app.presentation.service.limits

import android.content.DialogInterface

class ResetDialogOkHandler(private val viewModel: LimitsViewModel): (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, whichButton: Int) {
        viewModel.setLimit(0, true)
    }
}
