package app.ui.settings.account

import android.content.DialogInterface
import app.network.request.TokenRevokeCall
import app.util.AppPrefs
import ru.priberex.app.data.model.net.user.auth.TokenRevokeRequest

/**
 * Positive button of the exit dialog.
 *
 * Revokes the stored token and hands the result to [RevokeResultHandler].
 */
internal class OkExitClickRef(
    private val viewModel: AccountViewModel
) : (DialogInterface?, Int) -> Unit {

    /**
     * Sets loggingOut before the request starts. RevokeResultHandler or onLoadError clears it. The
     * token is read at click time.
     */
    override fun invoke(dialogInterface: DialogInterface?, whichButton: Int) {
        viewModel.apply {
            loggingOut = true
            val token: String = AppPrefs.getToken()
            val revokeRequest = TokenRevokeRequest(token)
            TokenRevokeCall().load(revokeRequest, RevokeResultHandler(viewModel))
        }
    }
}
