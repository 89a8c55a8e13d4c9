/*
 * When invoked with true, shows a cancelable confirmation dialog. Its OK button goes through
 * DialogClickListener and ResetDialogOkHandler to reset the limit, and Cancel only closes the
 * dialog.
 */
package ru.priberex.app.presentation.service.limits

import androidx.appcompat.app.AlertDialog
import ru.priberex.app.R
import ru.priberex.app.presentation.service.limits.LimitsFragment

class ResetLimitPrompt(private val fragment: LimitsFragment): (Boolean) -> Unit {
    override fun invoke(reset: Boolean) {
        if (reset) {
            val handler = ResetDialogOkHandler(fragment.viewModel)
            // With no attached activity the builder is null, so no dialog appears.
            val alertBuilder = fragment.activity?.let { AlertDialog.Builder(it) }
            alertBuilder?.setMessage(fragment.getString(R.string.reset_limit_question))
            alertBuilder?.setPositiveButton(fragment.getString(R.string.ok), DialogClickListener(handler))
            alertBuilder?.setNegativeButton(fragment.getString(R.string.cancel), null)
            alertBuilder?.setCancelable(true)
            alertBuilder?.create()
            alertBuilder?.show()
        }
    }
}
