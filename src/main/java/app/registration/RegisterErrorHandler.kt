package app.registration

import ru.priberex.app.data.model.net.user.registration.RegistrationErrorModel

class RegisterErrorHandler(private val viewModel: RegistrationViewModel) : (RegistrationErrorModel) -> Unit {
    override fun invoke(error: RegistrationErrorModel) {
        // Each server field shows only its first message; a field with an empty list keeps its
        // current error, such as a local validation message.
        viewModel.loading = false
        if (error.firstName.isNotEmpty()) viewModel.firstNameError.a(error.firstName.first())
        if (error.lastName.isNotEmpty()) viewModel.lastNameError.a(error.lastName.first())
        if (error.phoneNumber.isNotEmpty()) viewModel.phoneError.a(error.phoneNumber.first())
        if (error.email.isNotEmpty()) viewModel.emailError.a(error.email.first())
        if (error.password.isNotEmpty()) viewModel.passwordError.a(error.password.first())
    }
}
