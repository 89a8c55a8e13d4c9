package app.presentation.auth.usersettings

import androidx.lifecycle.MutableLiveData as o_2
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

    var firstNameError = o_2<String>()
    var lastNameError = o_2<String>()
    var emailError = o_2<String>()
    var passwordError = o_2<String>()
    var confirmPasswordError = o_2<String>()

    /**
     * Starts false and is set true after a successful info update.
     */
    var savingState = o_2<Boolean>(false)
    //endregion

    override fun onLoadError() {
        isLoading = false
    }

    /**
     * The text only gates the check; the stored password fields are compared. An empty result
     * means no error.
     */
    fun validateConfirmPassword(text: String) {
        confirmPasswordError.setValue(
            if (text.isNotEmpty() && confirmPassword != password)
                getStringById(R.string.not_equal_passwords)
            else
                "")
    }

    /**
     * Names come from AppPrefs properties, while email comes from the raw "email" key.
     */
    override fun onInit() {
        firstName = AppPrefs.getUserFirstName()
        lastName = AppPrefs.getUserLastName()
        email = AppPrefs.getString("email")
    }
}
