/*
 * Observer that empties the password and confirm-password inputs of a UserSettingsFragment
 * whenever it receives true; a false value leaves both fields as typed.
 */
package app.presentation.auth.usersettings

import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.Observer
import ru.priberex.app.R
import ru.priberex.app.presentation.auth.usersettings.UserSettingsFragment

class PasswordFieldsObserver<T>(
    val fragment: UserSettingsFragment
) : Observer<T> {
    override fun onChanged(shouldClear: T) {
        // The value is cast to Boolean, so T has to be Boolean for this cast to succeed.
        if (shouldClear as Boolean) {
            (fragment.findCachedViewById(R.id.user_settings_password_et) as TextInputEditText)
                .setText("")
            (fragment.findCachedViewById(R.id.user_settings_password_confirm_et) as TextInputEditText)
                .setText("")
        }
    }
}
