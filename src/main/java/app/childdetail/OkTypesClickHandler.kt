package app.childdetail

import android.content.DialogInterface

class OkTypesClickHandler(private val presenter: ChildDetailPresenter) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(di: DialogInterface, which: Int) {
        val selectedTypeId = presenter.selectedTypeId.value
        val typeId = presenter.pendingTypeId
        if (selectedTypeId == null || selectedTypeId != typeId) {
            for (type in presenter.types)
                type.selected = type.typeId == typeId

            presenter.selectedTypeId.value = typeId
        }
        presenter.reload()
        di.cancel()
    }
}
