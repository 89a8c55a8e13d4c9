package app.ui.settings.account

import android.content.DialogInterface

/**
 * Negative button of the exit dialog: clears the logging-out flag and
 * dismisses the dialog.
 */
internal class CancelExitClickRef(
    private val viewModel: AccountViewModel
) : (DialogInterface?, Int) -> Unit {

    override fun invoke(dialogInterface: DialogInterface?, whichButton: Int) {
        // The flag is cleared even when dialogInterface is null and nothing is dismissed.
        viewModel.loggingOut = false
        dialogInterface?.dismiss()
    }
}
