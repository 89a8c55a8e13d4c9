/*
 * Observes String values and sets each one as the error text of a TextInputLayout on the owning
 * AddChildFragment. Index 0 targets the account layout and index 1 the code word layout, and the
 * index is fixed at construction.
 */
package ru.priberex.app.presentation.child.childadd;

import ru.priberex.app.R;

import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ru.priberex.app.presentation.child.childadd.AddChildFragment;

// Shows an error text on one of the add-child input layouts, picked by index.
public final class AddChildErrorConsumer<T> implements Observer<T> {
    /**
     * Valid values are 0 and 1; any other value reaches throw null and raises a
     * NullPointerException.
     */
    public final int index;
    public final Object owner;

    @Override
    public final void onChanged(T value) {
        // A null value is accepted by the cast and clears the error when given to setError.
        String it = (String) value;
        int index = this.index;
        if (index != 0) {
            if (index == 1) {
                TextInputLayout codeWordFieldLayout = (TextInputLayout) ((AddChildFragment) this.owner).findCachedViewById(R.id.add_child_code_word_layout);
                // Throws a NullPointerException naming the layout id if the lookup returned null,
                // before any error text is set.
                Intrinsics.checkNotNullExpressionValue(codeWordFieldLayout, "add_child_code_word_layout");
                codeWordFieldLayout.setError(it);
                return;
            }
            throw null;
        }
        TextInputLayout accountFieldLayout = (TextInputLayout) ((AddChildFragment) this.owner).findCachedViewById(R.id.add_child_account_layout);
        Intrinsics.checkNotNullExpressionValue(accountFieldLayout, "add_child_account_layout");
        accountFieldLayout.setError(it);
    }

    public AddChildErrorConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
