/*
 * Dialog click handler that cancels the dialog whichever button was pressed.
 */
package app.account.ui

import android.content.DialogInterface

class OkDialogHandler(
        private val viewModel: ChildListViewModel
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialogInterface: DialogInterface, whichButton: Int) {
        dialogInterface.cancel()
    }
}
