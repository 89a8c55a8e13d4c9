/*
 * Declares the abstract binding for the QR code screen. Of the five views passed in, only the
 * close and action buttons are kept. The view model lives in selectedItem, which getViewModel
 * returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.qrcode.QrCodeViewModel;

/**
 * Base for the QR code share layout. QrCodeBinding stores its QrCodeViewModel in selectedItem
 * through setViewModel and reads it when a button is tapped.
 */
public abstract class FragmentQrCodeBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageButton closeButton;
    /**
     * Public, non-final and null until a subclass's setViewModel writes it.
     */
    public QrCodeViewModel selectedItem;

    /**
     * codeImage, qrSubTitleLabel and qrTitleLabel are accepted but not kept.
     */
    public FragmentQrCodeBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButtonView, Button actionButtonView, ImageView codeImage, TextView qrSubTitleLabel, TextView qrTitleLabel) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButtonView;
        this.actionButton = actionButtonView;
    }

    public abstract void setViewModel(QrCodeViewModel qrCodeViewModel);

    public QrCodeViewModel getViewModel() {
        return selectedItem;
    }
}
