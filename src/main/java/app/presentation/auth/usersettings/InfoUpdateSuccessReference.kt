/*
 * Success callback for a user info update that copies the returned name and email into the view
 * model and AppPrefs, marks saving as done, shows a confirmation toast and then navigates back.
 */
package app.presentation.auth.usersettings

import app.model.userdetail.UserDetail
import app.util.AppPrefs
import ru.priberex.app.R

class InfoUpdateSuccessReference(
    private val receiver: UserSettingsViewModel,
) : (UserDetail) -> Unit {
    override fun invoke(result: UserDetail) {
        receiver.showToast(receiver.getStringById(R.string.user_info_changed))
        receiver.isLoading = false
        receiver.firstName = result.firstName
        receiver.lastName = result.lastName
        receiver.email = result.email
        receiver.savingState.value = true

        AppPrefs.putString("userFirstName", result.firstName)
        AppPrefs.putString("userLastName", result.lastName)
        // Stored under "email", the same key UserSettingsViewModel.onInit reads, so the next time
        // the screen opens it shows the new address.
        AppPrefs.putString("email", result.email)
        receiver.eventHandler.back()
    }
}
