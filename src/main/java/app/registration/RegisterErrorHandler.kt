/*
 * Spreads a failed registration response over the form's error fields after ending loading.
 */
package app.registration

import ru.priberex.app.data.model.net.user.registration.RegistrationErrorModel

class RegisterErrorHandler(private val viewModel: RegistrationViewModel) : (RegistrationErrorModel) -> Unit {
    override fun invoke(error: RegistrationErrorModel) {
        viewModel.loading = false
        // Each field takes only its first message; fields with empty lists keep their earlier
        // error, and confirmPasswordError is not set here.
        if (error.firstName.isNotEmpty()) viewModel.firstNameError.value = error.firstName.first()
        if (error.lastName.isNotEmpty()) viewModel.lastNameError.value = error.lastName.first()
        if (error.phoneNumber.isNotEmpty()) viewModel.phoneError.value = error.phoneNumber.first()
        if (error.email.isNotEmpty()) viewModel.emailError.value = error.email.first()
        if (error.password.isNotEmpty()) viewModel.passwordError.value = error.password.first()
    }
}
