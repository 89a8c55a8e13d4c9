/*
 * Confirms untying the child by closing the dialog and then sending a removal request for the
 * account, with UntieSuccessAction passed to load.
 */
package app.childdetail

import android.content.DialogInterface
import ru.priberex.app.data.model.net.child.RemoveChildrenRequest
import app.network.request.RemoveChildCall

class OkUntieClickHandler(private val presenter: ChildDetailViewModel) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        // Without an accountId, the handler returns after closing the dialog and sends no request.
        RemoveChildCall().load(RemoveChildrenRequest(presenter.accountId
                ?: return), UntieSuccessAction(presenter))
    }
}
