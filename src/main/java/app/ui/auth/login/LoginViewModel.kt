package app.ui.auth.login

import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData as o_2
import ru.priberex.app.text.removeSubstring

class LoginViewModel : BaseViewModel() {

    /**
     * Reset on login success, login error and onLoadError.
     */
    @JvmField
    internal var isLoading = false
    internal var fullName = ""
    @JvmField
    internal var phone = ""
    @JvmField
    internal var password = ""

    @JvmField
    internal val phoneError = o_2("")
    @JvmField
    internal val passwordError = o_2("")

    override fun onLoadError() {
        isLoading = false
    }

    internal fun formatName() = fullName.removeSubstring(" ")

    fun getPhoneNumber() = phone.removeSubstring(" ")
}
