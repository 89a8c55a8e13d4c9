/*
 * Base for a binding that shows a title in one text view. The title is kept in mTitle and returned
 * by getTitle. Showing it on titleView is left to the subclass's setTitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
    /**
     * Null until a setTitle implementation stores a value.
     */
    public CharSequence mTitle;
    public final TextView titleView;

    public TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleTv;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public abstract void setTitle(CharSequence title);
}
