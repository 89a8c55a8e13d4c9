/*
 * Success callback for the token revoke request that only clears the view model's loading flag.
 */
package app.presentation.auth.usersettings

import ru.priberex.app.data.model.net.user.auth.TokenRevokeResult

class TokenRevokeSuccessReference(
    private val receiver: UserSettingsViewModel,
) : (TokenRevokeResult) -> Unit {
    override fun invoke(result: TokenRevokeResult) {
        receiver.isLoading = false
    }
}
