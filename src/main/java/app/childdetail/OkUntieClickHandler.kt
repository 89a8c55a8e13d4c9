package app.childdetail

import android.content.DialogInterface
import ru.priberex.app.data.model.net.child.RemoveChildrenRequest
import app.network.request.RemoveChildHandler

class OkUntieClickHandler(private val presenter: ChildDetailViewModel) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        RemoveChildHandler().load(RemoveChildrenRequest(presenter.accountId
                ?: return), UntieSuccessAction(presenter))
    }
}
