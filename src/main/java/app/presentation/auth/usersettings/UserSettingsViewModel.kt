/*
 * Holds the user settings form: editable name, email and password values with one error LiveData
 * per field, filled from AppPrefs on init.
 */
package app.presentation.auth.usersettings

import androidx.lifecycle.MutableLiveData
import ru.priberex.app.R
import app.presentation.base.BaseViewModel
import app.util.AppPrefs

class UserSettingsViewModel : BaseViewModel() {
    //region vars
    var isLoading = false

    var firstName = ""
    var lastName = ""
    var email = ""
    var password = ""
    var confirmPassword = ""

    var firstNameError = MutableLiveData<String>()
    var lastNameError = MutableLiveData<String>()
    var emailError = MutableLiveData<String>()
    var passwordError = MutableLiveData<String>()
    var confirmPasswordError = MutableLiveData<String>()

    /**
     * Starts as false; InfoUpdateSuccessReference sets it to true after a successful save.
     */
    var savingState = MutableLiveData<Boolean>(false)
    //endregion

    override fun onLoadError() {
        isLoading = false
    }

    /**
     * Compares the stored password fields, not the passed text, which only decides whether to
     * check: text "x" with differing fields gives the not-equal message, empty text always gives
     * "".
     */
    fun validateConfirmPassword(text: String) {
        confirmPasswordError.setValue(
            if (text.isNotEmpty() && confirmPassword != password)
                getStringById(R.string.not_equal_passwords)
            else
                "")
    }

    override fun onInit() {
        firstName = AppPrefs.getUserFirstName()
        lastName = AppPrefs.getUserLastName()
        email = AppPrefs.getString("email")
    }
}
