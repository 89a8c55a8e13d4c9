package unnamed;

import app.databinding.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

import m.o.p_2;

import r.k.c.Intrinsics;

import ru.priberex.app.presentation.auth.login.LoginFragment;

// Shows an error text on one of the login input layouts, picked by index.
public final class LoginErrorConsumer<T> implements p_2 {
    public final int index;
    public final Object owner;

    /**
     * Index 0 targets the phone number layout and 1 the password layout. Any other index throws a
     * NullPointerException. A null value clears the shown error.
     */
    @Override
    public final void b(Object value) {
        String it = (String) value;
        int index = this.index;
        if (index != 0) {
            if (index == 1) {
                TextInputLayout textInputLayout = (TextInputLayout) ((LoginFragment) this.owner).findCachedViewById(ViewIds.auth_password_layout);
                Intrinsics.a(textInputLayout, "auth_password_layout");
                textInputLayout.setError(it);
                return;
            }
            throw null;
        }
        TextInputLayout textInputLayout2 = (TextInputLayout) ((LoginFragment) this.owner).findCachedViewById(ViewIds.auth_phone_number_layout);
        Intrinsics.a(textInputLayout2, "auth_phone_number_layout");
        textInputLayout2.setError(it);
    }

    /**
     * Owner must be a LoginFragment. The cast happens on each value, not here.
     */
    public LoginErrorConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
