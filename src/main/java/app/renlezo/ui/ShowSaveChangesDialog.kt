/*
 * Asks the user whether to save changes in a cancelable OK/No dialog. OK hands the view model to
 * SaveChangesDialogOkClick, which turns progress on and saves with savingChanges true, so a
 * failure shows a generic message. Nothing appears when the fragment has no activity.
 */
package app.renlezo.ui

import androidx.appcompat.app.AlertDialog
import ru.priberex.app.R
import ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment

internal class ShowSaveChangesDialog(
    private val fragment: RenleZoFragment,
) : (Boolean) -> Unit {
    override fun invoke(prompt: Boolean) {
        val viewModel = fragment.viewModel
        val okCallback = SaveChangesDialogOkClick(viewModel)

        fragment.activity?.run {
            // getText resolves on the activity, the receiver of run.
            AlertDialog.Builder(this).setMessage(getText(R.string.save_changes))
                .setPositiveButton(
                    fragment.getString(R.string.ok),
                    FunctionClickListener(okCallback)
                )
                .setNegativeButton(fragment.getString(R.string.no), null)
                .setCancelable(true)
                .apply { create() }
                .show()
        }
    }
}
