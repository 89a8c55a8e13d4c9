package app.childdetail

import app.account.model.AccountOperation
import ru.priberex.app.util.navigation.Events

class BillingToggleAction(private val presenter: ChildDetailPresenter) : (Unit) -> Unit {

    /**
     * Enabled accounts post a closed operation; otherwise the screen just goes back.
     */
    override fun invoke(p1: Unit) {
        if (presenter.enabled) {
            presenter.prefs.postClosed(Events.closed.apply {
                value = AccountOperation.ClosedOperation()
            })
        } else {
            presenter.prefs.back()
        }
    }
}
