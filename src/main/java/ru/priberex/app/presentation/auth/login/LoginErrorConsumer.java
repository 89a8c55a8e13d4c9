/*
 * Observes String values and sets each one as the error text of a TextInputLayout looked up on the
 * owning LoginFragment. Index 0 targets the phone number layout and index 1 the password layout.
 * The index is fixed at construction, so each instance always writes to the same field.
 */
package ru.priberex.app.presentation.auth.login;

import ru.priberex.app.R;

import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ru.priberex.app.presentation.auth.login.LoginFragment;

// Shows an error text on one of the login input layouts, picked by index.
public final class LoginErrorConsumer<T> implements Observer<T> {
    /**
     * Valid values are 0 and 1; any other value reaches throw null on the first change and raises
     * a NullPointerException.
     */
    public final int index;
    public final Object owner;

    @Override
    public final void onChanged(T value) {
        // A null value passes this cast and reaches setError, which clears the shown error.
        String it = (String) value;
        int index = this.index;
        if (index != 0) {
            if (index == 1) {
                TextInputLayout passwordFieldLayout = (TextInputLayout) ((LoginFragment) this.owner).findCachedViewById(R.id.auth_password_layout);
                // Throws before setError if the lookup returned null.
                Intrinsics.checkNotNullExpressionValue(passwordFieldLayout, "auth_password_layout");
                passwordFieldLayout.setError(it);
                return;
            }
            throw null;
        }
        TextInputLayout phoneNumberFieldLayout = (TextInputLayout) ((LoginFragment) this.owner).findCachedViewById(R.id.auth_phone_number_layout);
        Intrinsics.checkNotNullExpressionValue(phoneNumberFieldLayout, "auth_phone_number_layout");
        phoneNumberFieldLayout.setError(it);
    }

    public LoginErrorConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
