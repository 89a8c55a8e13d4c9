/*
 * Handles the user-info result that follows a successful login by saving profile fields to
 * preferences and then choosing the next screen event from the account status.
 */
package app.ui.auth.login

import app.account.model.AccountOperation
import app.model.userdetail.UserDetailsResult
import app.util.AppPrefs
import app.util.events.Events

class UserDetailsSuccessRef(
    private val viewModel: LoginViewModel
): (UserDetailsResult) -> Unit {

    override fun invoke(details: UserDetailsResult) {
        viewModel.run {
            with(details) {
                AppPrefs.putString("userFirstName", firstName)
                AppPrefs.putString("userLastName", lastName)
                AppPrefs.putString("email", email)
                AppPrefs.putString("login", login)

                // Profile fields are saved even when resultCode is nonzero, but a nonzero code
                // returns before any event is sent.
                if (resultCode != 0) return
                // Status 0 sends the account event carrying ClosedOperation, which
                // AccountViewModel maps to isAuthorized true. Any other status sends proceed.
                if (accountStatus == 0) {
                    Events.accountOperation.data = AccountOperation.ClosedOperation()
                    eventHandler.handle(Events.accountOperation)
                }
                else eventHandler.handle(Events.proceed)
            }
        }
    }

}
