/*
 * Observes String values and sets each one as the error text of one of six TextInputLayouts on the
 * owning RegistrationFragment, picked by the index fixed at construction. The mapping is 0 first
 * name, 1 last name, 2 email, 3 phone number, 4 password and 5 password confirmation. This
 * ordering differs from the password recovery observer, where phone number is index 0. Each branch
 * checks its lookup for null through the Kotlin check and then returns.
 */
package ru.priberex.app.presentation.auth.registration;

import ru.priberex.app.R;

import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ru.priberex.app.presentation.auth.registration.RegistrationFragment;

// Shows an error text on one of the registration input layouts, picked by index.
public final class RegistrationErrorConsumer<T> implements Observer<T> {
    /**
     * Valid values are 0 through 5. For example, index 3 passes the 0, 1 and 2 inequality tests
     * and then sets the phone number layout.
     */
    public final int index;
    public final Object owner;

    @Override
    public final void onChanged(T value) {
        // A null value is allowed through the cast and clears the error when passed to setError.
        String it = (String) value;
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index == 5) {
                                TextInputLayout passwordConfirmFieldLayout = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_password_confirm_layout);
                                Intrinsics.checkNotNullExpressionValue(passwordConfirmFieldLayout, "registration_password_confirm_layout");
                                passwordConfirmFieldLayout.setError(it);
                                return;
                            }
                            // Indexes outside 0 to 5 end here in a NullPointerException.
                            throw null;
                        }
                        TextInputLayout passwordFieldLayout = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_password_layout);
                        Intrinsics.checkNotNullExpressionValue(passwordFieldLayout, "registration_password_layout");
                        passwordFieldLayout.setError(it);
                        return;
                    }
                    TextInputLayout phoneNumberFieldLayout = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_phone_number_layout);
                    Intrinsics.checkNotNullExpressionValue(phoneNumberFieldLayout, "registration_phone_number_layout");
                    phoneNumberFieldLayout.setError(it);
                    return;
                }
                TextInputLayout emailFieldLayout = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_email_layout);
                Intrinsics.checkNotNullExpressionValue(emailFieldLayout, "registration_email_layout");
                emailFieldLayout.setError(it);
                return;
            }
            TextInputLayout lastNameFieldLayout = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_last_name_layout);
            Intrinsics.checkNotNullExpressionValue(lastNameFieldLayout, "registration_last_name_layout");
            lastNameFieldLayout.setError(it);
            return;
        }
        TextInputLayout firstNameFieldLayout = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_first_name_layout);
        // The check throws if the first name layout lookup returned null, so no error text is set
        // in that case.
        Intrinsics.checkNotNullExpressionValue(firstNameFieldLayout, "registration_first_name_layout");
        firstNameFieldLayout.setError(it);
    }

    public RegistrationErrorConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
