/*
 * Turns a click on an account row into a call to one of the row adapter's callbacks, passing the
 * item's account id as a string. The index given at construction picks the callback, and owner and
 * source are cast only when a click arrives.
 */
package app.account.ui;

import android.view.View;

import app.account.model.AccountItem;
import app.account.ui.ChildAdapter;

public final class InputClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;
    public final Object source;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int callbackIndex = this.index;
        // Index 0 runs the replenish callback, 1 the detail callback and 2 the holds callback;
        // with index 2 and account id 42, the holds callback gets "42".
        if (callbackIndex != 0) {
            if (callbackIndex == 1) {
                ((ChildAdapter.ViewHolder) this.owner).getAdapter().getOnDetail().invoke(String.valueOf(((AccountItem) this.source).accountId));
                return;
            } else if (callbackIndex == 2) {
                ((ChildAdapter.ViewHolder) this.owner).getAdapter().getOnHoldsClick().invoke(String.valueOf(((AccountItem) this.source).accountId));
                return;
            } else {
                // Any index outside 0 to 2 throws a NullPointerException here.
                throw null;
            }
        } else {
            ((ChildAdapter.ViewHolder) this.owner).getAdapter().getOnReplenishClick().invoke(String.valueOf(((AccountItem) this.source).accountId));
        }
    }

    /**
     * Owner must be a ChildAdapter.ViewHolder and source an AccountItem. Both are cast on click.
     */
    public InputClickListener(int index, Object owner, Object source) {
        this.index = index;
        this.owner = owner;
        this.source = source;
    }
}
