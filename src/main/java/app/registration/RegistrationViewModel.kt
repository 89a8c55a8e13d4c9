/*
 * Holds the registration form's inputs, one LiveData error per field where an empty string means
 * no error, and the loading flag that the handlers and onLoadError reset.
 */
package app.registration

import androidx.lifecycle.MutableLiveData
import app.presentation.base.BaseViewModel
import ru.priberex.app.R
import ru.priberex.app.text.removeSubstring

class RegistrationViewModel : BaseViewModel() {

    var loading = false

    var firstName = ""
    var patronymic = ""
    var email = ""
    var lastName = ""
    var password = ""
    var confirmPassword = ""
    /**
     * Every read passes the stored value through removeSubstring with a single space; the field
     * itself keeps the value as it was set.
     */
    var phoneNumber = ""
        get() = field.removeSubstring(" ")

    var firstNameError = MutableLiveData("")
    var lastNameError = MutableLiveData("")
    var emailError = MutableLiveData("")
    var phoneError = MutableLiveData("")
    var passwordError = MutableLiveData("")
    var confirmPasswordError = MutableLiveData("")

    override fun onLoadError() {
        loading = false
    }

    fun getFullName() = lastName.removeSubstring(" ")

    /**
     * Only non-empty text can report a mismatch; the comparison itself uses the confirmPassword
     * and password fields.
     */
    fun checkPasswordsMatch(text: String) {
        confirmPasswordError.setValue(
                if (text.isNotEmpty() && confirmPassword != this.password) {
                    getStringById(R.string.not_equal_passwords)
                } else "")
    }
}
