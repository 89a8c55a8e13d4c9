/*
 * Failure callback for a user info update that stops loading and posts the first message of each
 * field's error list to the matching LiveData on the view model.
 */
package app.presentation.auth.usersettings

import ru.priberex.app.data.model.net.user.UserInfoUpdateError

class InfoUpdateErrorReference(
    private val receiver: UserSettingsViewModel,
) : (UserInfoUpdateError) -> Unit {
    override fun invoke(error: UserInfoUpdateError) {
        receiver.isLoading = false

        // A field whose list is empty is skipped, so its LiveData keeps whatever value it held
        // before rather than being cleared.
        if (error.firstName.isNotEmpty()) {
            receiver.firstNameError.value = error.firstName.first()
        }
        if (error.lastName.isNotEmpty()) {
            receiver.lastNameError.value = error.lastName.first()
        }
        if (error.email.isNotEmpty()) {
            receiver.emailError.value = error.email.first()
        }
        if (error.password.isNotEmpty()) {
            receiver.passwordError.value = error.password.first()
        }
    }
}
