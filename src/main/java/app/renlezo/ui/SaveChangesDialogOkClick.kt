package app.renlezo.ui

import android.content.DialogInterface

class SaveChangesDialogOkClick(private val viewModel: RenleZoViewModel) :
    (DialogInterface, Int) -> Unit {
    /**
     * Saves with savingChanges true, so a failure shows a generic message.
     */
    override fun invoke(dialog: DialogInterface, which: Int) {
        viewModel.progress.value = true
        viewModel.saveTariff(true)
    }
}
