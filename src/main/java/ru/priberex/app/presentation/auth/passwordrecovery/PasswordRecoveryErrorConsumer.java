/*
 * Observes String values and writes each one as the error text of one of five TextInputLayouts on
 * the owning PasswordRecoveryFragment. The layout is chosen by the index fixed at construction: 0
 * is phone number, 1 email, 2 code, 3 password and 4 confirm password. Every branch returns right
 * after its setError call, so each value changes exactly one layout.
 */
package ru.priberex.app.presentation.auth.passwordrecovery;

import ru.priberex.app.R;

import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ru.priberex.app.presentation.auth.passwordrecovery.PasswordRecoveryFragment;

// Shows an error text on one of the password recovery input layouts, picked by index.
public final class PasswordRecoveryErrorConsumer<T> implements Observer<T> {
    /**
     * Valid values are 0 through 4; any other value reaches throw null and raises a
     * NullPointerException.
     */
    public final int index;
    public final Object owner;

    @Override
    public final void onChanged(T value) {
        // A null value passes this cast and, when handed to setError, clears the layout's error.
        String it = (String) value;
        int index = this.index;
        // Each unequal test falls through to the next one. For example, index 2 passes the 0 and 1
        // tests and then lands on the code layout.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            TextInputLayout confirmPasswordFieldLayout = (TextInputLayout) ((PasswordRecoveryFragment) this.owner).findCachedViewById(R.id.pass_recovery_confirm_password_layout);
                            // The Kotlin not-null check throws a NullPointerException naming the
                            // layout id if the lookup returned null; setError is then never
                            // reached.
                            Intrinsics.checkNotNullExpressionValue(confirmPasswordFieldLayout, "pass_recovery_confirm_password_layout");
                            confirmPasswordFieldLayout.setError(it);
                            return;
                        }
                        throw null;
                    }
                    TextInputLayout passwordFieldLayout = (TextInputLayout) ((PasswordRecoveryFragment) this.owner).findCachedViewById(R.id.pass_recovery_password_layout);
                    Intrinsics.checkNotNullExpressionValue(passwordFieldLayout, "pass_recovery_password_layout");
                    passwordFieldLayout.setError(it);
                    return;
                }
                TextInputLayout codeFieldLayout = (TextInputLayout) ((PasswordRecoveryFragment) this.owner).findCachedViewById(R.id.pass_recovery_code_layout);
                Intrinsics.checkNotNullExpressionValue(codeFieldLayout, "pass_recovery_code_layout");
                codeFieldLayout.setError(it);
                return;
            }
            TextInputLayout emailFieldLayout = (TextInputLayout) ((PasswordRecoveryFragment) this.owner).findCachedViewById(R.id.pass_recovery_email_layout);
            Intrinsics.checkNotNullExpressionValue(emailFieldLayout, "pass_recovery_email_layout");
            emailFieldLayout.setError(it);
            return;
        }
        TextInputLayout phoneNumberFieldLayout = (TextInputLayout) ((PasswordRecoveryFragment) this.owner).findCachedViewById(R.id.pass_recovery_phone_number_layout);
        Intrinsics.checkNotNullExpressionValue(phoneNumberFieldLayout, "pass_recovery_phone_number_layout");
        phoneNumberFieldLayout.setError(it);
    }

    public PasswordRecoveryErrorConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
