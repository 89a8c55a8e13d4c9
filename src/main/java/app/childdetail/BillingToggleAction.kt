package app.childdetail

import app.account.model.AccountOperation
import app.util.events.Events

class BillingToggleAction(private val presenter: ChildDetailViewModel) : (Unit) -> Unit {

    /**
     * Enabled accounts post a closed operation; otherwise the screen just goes back.
     */
    override fun invoke(p1: Unit) {
        if (presenter.enabled) {
            presenter.prefs.handle(Events.closed.apply {
                data = AccountOperation.ClosedOperation()
            })
        } else {
            presenter.prefs.back()
        }
    }
}
