package ru.priberex.app.presentation.auth.registration;

import ru.priberex.app.R;

import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ru.priberex.app.presentation.auth.registration.RegistrationFragment;

// Shows an error text on one of the registration input layouts, picked by index.
public final class RegistrationErrorConsumer<T> implements Observer<T> {
    public final int index;
    public final Object owner;

    /**
     * Index picks the layout: 0 first name, 1 last name, 2 email, 3 phone number, 4 password, 5
     * password confirmation. The index is fixed at construction.
     */
    @Override
    public final void onChanged(T value) {
        // A non-String value fails this cast. A null value reaches setError, which clears the
        // shown error.
        String it = (String) value;
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index == 5) {
                                TextInputLayout textInputLayout = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_password_confirm_layout);
                                Intrinsics.checkNotNullExpressionValue(textInputLayout, "registration_password_confirm_layout");
                                textInputLayout.setError(it);
                                return;
                            }
                            // Any index outside 0 to 5 throws a NullPointerException here.
                            throw null;
                        }
                        TextInputLayout textInputLayout2 = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_password_layout);
                        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "registration_password_layout");
                        textInputLayout2.setError(it);
                        return;
                    }
                    TextInputLayout textInputLayout3 = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_phone_number_layout);
                    Intrinsics.checkNotNullExpressionValue(textInputLayout3, "registration_phone_number_layout");
                    textInputLayout3.setError(it);
                    return;
                }
                TextInputLayout textInputLayout4 = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_email_layout);
                Intrinsics.checkNotNullExpressionValue(textInputLayout4, "registration_email_layout");
                textInputLayout4.setError(it);
                return;
            }
            TextInputLayout textInputLayout5 = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_last_name_layout);
            Intrinsics.checkNotNullExpressionValue(textInputLayout5, "registration_last_name_layout");
            textInputLayout5.setError(it);
            return;
        }
        TextInputLayout textInputLayout6 = (TextInputLayout) ((RegistrationFragment) this.owner).findCachedViewById(R.id.registration_first_name_layout);
        Intrinsics.checkNotNullExpressionValue(textInputLayout6, "registration_first_name_layout");
        textInputLayout6.setError(it);
    }

    /**
     * Owner must be a RegistrationFragment. It is cast only when a value arrives, so a wrong type
     * fails then.
     */
    public RegistrationErrorConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
