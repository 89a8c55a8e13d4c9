/*
 * Observes String values and shows each one on one of five TextInputLayouts of the owning
 * UserSettingsFragment, chosen by the index fixed at construction. The mapping is 0 first name, 1
 * last name, 2 email, 3 password and 4 password confirmation; there is no phone number layout.
 * Unlike the other error observers, the lookup result is tested with a plain null check rather
 * than the Kotlin not-null check.
 */
package ru.priberex.app.presentation.auth.usersettings;

import ru.priberex.app.R;

import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;

import ru.priberex.app.presentation.auth.usersettings.UserSettingsFragment;

// Shows an error text on one of the user settings input layouts, picked by index;
// a layout that is not found is skipped.
public final class UserSettingsErrorConsumer<T> implements Observer<T> {
    /**
     * Valid values are 0 through 4; any other value reaches throw null and raises a
     * NullPointerException.
     */
    public final int index;
    public final Object owner;

    @Override
    public final void onChanged(T value) {
        // A null value passes this cast and clears the error text of the selected layout.
        String errorText = (String) value;
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            TextInputLayout passwordConfirmFieldLayout = (TextInputLayout) ((UserSettingsFragment) this.owner).findCachedViewById(R.id.user_settings_password_confirm_layout);
                            // When the lookup returns null, the value is dropped without an
                            // exception and the method still returns, so no other layout is
                            // touched.
                            if (passwordConfirmFieldLayout != null) {
                                passwordConfirmFieldLayout.setError(errorText);
                            }
                            return;
                        }
                        // Only indexes above 4 or below 0 get here.
                        throw null;
                    }
                    TextInputLayout passwordFieldLayout = (TextInputLayout) ((UserSettingsFragment) this.owner).findCachedViewById(R.id.user_settings_password_layout);
                    if (passwordFieldLayout != null) {
                        passwordFieldLayout.setError(errorText);
                    }
                    return;
                }
                TextInputLayout emailFieldLayout = (TextInputLayout) ((UserSettingsFragment) this.owner).findCachedViewById(R.id.user_settings_email_layout);
                if (emailFieldLayout != null) {
                    emailFieldLayout.setError(errorText);
                }
                return;
            }
            TextInputLayout lastNameFieldLayout = (TextInputLayout) ((UserSettingsFragment) this.owner).findCachedViewById(R.id.user_settings_last_name_layout);
            if (lastNameFieldLayout != null) {
                lastNameFieldLayout.setError(errorText);
            }
            return;
        }
        TextInputLayout firstNameFieldLayout = (TextInputLayout) ((UserSettingsFragment) this.owner).findCachedViewById(R.id.user_settings_first_name_layout);
        if (firstNameFieldLayout != null) {
            firstNameFieldLayout.setError(errorText);
        }
    }

    public UserSettingsErrorConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
