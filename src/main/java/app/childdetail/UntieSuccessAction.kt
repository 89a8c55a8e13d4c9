/*
 * Function from Unit to Unit that a call can take as its success action; when invoked it reads the
 * view model's onlyChild flag and answers through that model's eventHandler.
 */
package app.childdetail

import app.account.model.AccountOperation
import app.util.events.Events

class UntieSuccessAction(private val presenter: ChildDetailViewModel) : (Unit) -> Unit {

    /**
     * Removing the only child posts a closed operation; otherwise the screen just goes back.
     */
    override fun invoke(p1: Unit) {
        if (presenter.onlyChild) {
            presenter.eventHandler.handle(Events.closed.apply {
                data = AccountOperation.ClosedOperation()
            })
        } else {
            presenter.eventHandler.back()
        }
    }
}
