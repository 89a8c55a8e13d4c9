/*
 * Handles confirmation of logout: it sets the loading flag, shows a toast, clears the stored
 * session and fires a LOGOUT event, then starts a token revoke request. The request's success
 * callback, TokenRevokeSuccessReference, is what turns loading off again, so the flag stays set
 * until that call succeeds.
 */
package app.presentation.auth.usersettings

import android.content.DialogInterface
import app.network.request.TokenRevokeCall
import app.util.AppPrefs
import app.util.events.Events
import ru.priberex.app.R
import ru.priberex.app.data.model.net.user.auth.TokenRevokeRequest

class OkExitDialogClickReference(
    private val receiver: UserSettingsViewModel,
) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface?, whichButton: Int) {
        receiver.isLoading = true

        receiver.showToast(receiver.getStringById(R.string.logout_successful))

        val request = TokenRevokeRequest()
        AppPrefs.clearSession()
        receiver.eventHandler.handle(Events.LOGOUT)

        TokenRevokeCall().load(
            request,
            TokenRevokeSuccessReference(receiver)
        )
    }
}
