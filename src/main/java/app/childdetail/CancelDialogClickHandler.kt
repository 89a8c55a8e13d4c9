/*
 * Closes the dialog when its button is pressed and changes no filter state.
 */
package app.childdetail

import android.content.DialogInterface

class CancelDialogClickHandler(private val presenter: ChildDetailViewModel) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialogInterface: DialogInterface, whichButton: Int) {
        dialogInterface.cancel()
    }
}
