/*
 * Final step of logout. OkExitClickRef sets loggingOut and starts the revoke call. This callback
 * resets the flag for either outcome and reports the result with a toast.
 */
package app.ui.settings.account

import app.ui.settings.account.AccountViewModel.Companion.getString
import app.util.AppPrefs
import app.util.events.Events
import ru.priberex.app.R
import ru.priberex.app.data.model.net.user.auth.TokenRevokeResult

/**
 * Handles the token-revoke response.
 *
 * If revoked, shows [R.string.logout_successful], clears the session and sends
 * [Events.logoutSuccess]; otherwise shows [R.string.exit_failed].
 */
internal class RevokeResultHandler(
    private val fragment: AccountViewModel
) : (TokenRevokeResult) -> Unit {

    override fun invoke(result: TokenRevokeResult) {
        // This is reset before branching, so a logout attempt always ends here, whether or not the
        // token was revoked.
        fragment.loggingOut = false
        if (result.isRevoked) {
            fragment.showToast(fragment.getString(R.string.logout_successful))
            // The session is cleared before logoutSuccess is handled.
            AppPrefs.clearSession()
            fragment.eventHandler.handle(Events.logoutSuccess)
        } else {
            fragment.showToast(fragment.getString(R.string.exit_failed))
        }
    }
}
