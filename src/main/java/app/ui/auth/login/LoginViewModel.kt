package app.ui.auth.login

import app.presentation.base.BaseViewModel
import m.o.o_2
import ru.priberex.app.text.removeSubstring

internal class LoginViewModel : BaseViewModel() {

    /**
     * Reset on login success, login error and onLoadError.
     */
    internal var isLoading = false
    internal var fullName = ""
    internal var phone = ""

    internal val phoneError = o_2("")
    internal val passwordError = o_2("")

    override fun onLoadError() {
        isLoading = false
    }

    internal fun formatName() = fullName.removeSubstring(" ")
}
