package app.childdetail

import android.content.DialogInterface

class CancelDialogClickHandler(private val presenter: ChildDetailViewModel) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(di: DialogInterface, which: Int) {
        di.cancel()
    }
}
