/*
 * Dialog button handler that only cancels the dialog, leaving every filter unchanged.
 */
package app.childdetail

import android.content.DialogInterface

class DismissDialogClickHandler(private val presenter: ChildDetailViewModel) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
