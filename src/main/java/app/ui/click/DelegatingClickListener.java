/*
 * Forwards each click to a shared Listener along with the fixed clickId given at construction, so
 * one callback can tell many views apart.
 */
package app.ui.click;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final DelegatingClickListener.Listener callback;
    public final int clickId;

    public DelegatingClickListener(DelegatingClickListener.Listener callback, int clickId) {
        this.callback = callback;
        this.clickId = clickId;
    }

    @Override
    public void onClick(View view) {
        this.callback._internalCallbackOnClick(this.clickId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int clickId, View view);
    }
}
