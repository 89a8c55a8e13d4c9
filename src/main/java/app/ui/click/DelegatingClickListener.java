package app.ui.click;

import android.view.View;

/**
 * Routes clicks from several views to one callback, told apart by the fixed clickId.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final DelegatingClickListener.TariffClickCallback callback;
    public final int clickId;

    public DelegatingClickListener(DelegatingClickListener.TariffClickCallback callback, int clickId) {
        this.callback = callback;
        this.clickId = clickId;
    }

    @Override
    public void onClick(View view) {
        // No null check; the callback is required at construction.
        this.callback.onTariffClick(this.clickId, view);
    }

    public interface TariffClickCallback {
        void onTariffClick(int clickId, View view);
    }
}
