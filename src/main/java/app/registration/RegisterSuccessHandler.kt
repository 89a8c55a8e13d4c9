package app.registration

import ru.priberex.app.R

class RegisterSuccessHandler(private val viewModel: RegistrationViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Loading ends before the toast and the eventHandler.back() call.
        viewModel.loading = false
        viewModel.showToast(viewModel.getStringById(R.string.registration_success))
        viewModel.eventHandler.back()
    }
}
