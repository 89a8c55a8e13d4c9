/*
 * Handles the all-dates dialog button: it clears the date filter, reloads the items and closes the
 * dialog.
 */
package app.childdetail

import android.content.DialogInterface

class AllDateSelectHandler(private val presenter: ChildDetailViewModel) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialogInterface: DialogInterface, whichButton: Int) {
        presenter.filterDate.value = null
        presenter.resetItems()
        dialogInterface.cancel()
    }
}
