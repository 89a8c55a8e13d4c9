package app.presentation.auth.usersettings

import ru.priberex.app.data.model.net.user.UserInfoUpdateError

class InfoUpdateErrorReference(
    private val receiver: UserSettingsViewModel,
) : (UserInfoUpdateError) -> Unit {
    override fun invoke(error: UserInfoUpdateError) {
        receiver.isLoading = false

        // Only fields with a non-empty message get an error pushed. Others keep their previous
        // error value, and confirm-password is never set here.
        if (error.firstName.isNotEmpty()) {
            receiver.firstNameError.a(r.h.b.a(error.firstName))
        }
        if (error.lastName.isNotEmpty()) {
            receiver.lastNameError.a(r.h.b.a(error.lastName))
        }
        if (error.email.isNotEmpty()) {
            receiver.emailError.a(r.h.b.a(error.email))
        }
        if (error.password.isNotEmpty()) {
            receiver.passwordError.a(r.h.b.a(error.password))
        }
    }
}
