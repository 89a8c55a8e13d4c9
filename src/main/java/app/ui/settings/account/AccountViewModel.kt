package app.ui.settings.account

import app.account.model.AccountOperation
import app.presentation.base.BaseViewModel
import m.o.o_2

internal class AccountViewModel : BaseViewModel() {

    internal var loggingOut = false
    internal var userName = ""
    internal var userEmail = ""

    internal val accountError = o_2("")
    internal val statusMessage = o_2("")

    internal val isAuthorized = o_2<Boolean>()

    override fun onInit() {
        // The `when` must cover every AccountOperation subtype: OpenOperation maps to false,
        // ClosedOperation to true.
        consumeData(AccountOperation::class.java) { operation ->
            isAuthorized.a(
                when (operation) {
                    is AccountOperation.OpenOperation -> false
                    is AccountOperation.ClosedOperation -> true
                }
            )
        }
    }

    override fun onLoadError() {
        // A failed load must not leave loggingOut stuck at true.
        loggingOut = false
    }

    companion object {

        /**
         * Declared in the companion so other files can import it as an extension.
         */
        fun AccountViewModel.getString(id: Int): String = context.getString(id)
    }
}
