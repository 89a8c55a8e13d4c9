/*
 * Routes a click to one of two callbacks on the adapter of a ChildDetailAdapter.FilterHolder.
 * Index 0 invokes getOnFilterClick and index 1 invokes getOnTypeClick.
 */
package app.childdetail;

import android.view.View;

import app.childdetail.ChildDetailAdapter;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Must be a ChildDetailAdapter.FilterHolder, because onClick casts it on every click and any
     * other type raises a ClassCastException.
     */
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int callbackIndex = this.index;
        if (callbackIndex != 0) {
            if (callbackIndex == 1) {
                ((ChildDetailAdapter.FilterHolder) this.owner).getAdapter().getOnTypeClick().invoke();
                return;
            }
            // Any index other than 0 or 1 reaches throw null, which raises a NullPointerException.
            throw null;
        }
        ((ChildDetailAdapter.FilterHolder) this.owner).getAdapter().getOnFilterClick().invoke();
    }

    public ButtonClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
