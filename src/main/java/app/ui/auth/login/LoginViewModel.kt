/*
 * Holds login form state: a loading flag, the entered name, phone and password, and observable
 * error texts that the Ref callbacks set or clear. A load error only resets the loading flag.
 */
package app.ui.auth.login

import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import ru.priberex.app.text.removeSubstring

class LoginViewModel : BaseViewModel() {

    @JvmField
    internal var isLoading = false
    internal var fullName = ""
    @JvmField
    internal var phone = ""
    @JvmField
    internal var password = ""

    /**
     * An empty string means no error; the validators and the error callback write a message here.
     */
    @JvmField
    internal val phoneError = MutableLiveData("")
    @JvmField
    internal val passwordError = MutableLiveData("")

    override fun onLoadError() {
        isLoading = false
    }

    internal fun formatName() = fullName.removeSubstring(" ")

    fun getPhoneNumber() = phone.removeSubstring(" ")
}
