/*
 * Applies the pending type from the type dialog. It marks that type as selected, stores it as the
 * filter, reloads the items and closes the dialog.
 */
package app.childdetail

import android.content.DialogInterface

class OkTypesClickHandler(private val presenter: ChildDetailViewModel) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialogInterface: DialogInterface, whichButton: Int) {
        val selectedTypeId = presenter.filterTypeId.value
        val typeId = presenter.pendingTypeId
        // The selection flags are rewritten only when the pending type differs from the stored
        // filter. The items are reloaded either way.
        if (selectedTypeId == null || selectedTypeId != typeId) {
            for (type in presenter.transactionTypes)
                type.selected = type.typeId == typeId

            presenter.filterTypeId.value = typeId
        }
        presenter.resetItems()
        dialogInterface.cancel()
    }
}
