/*
 * Abstract binding for the service details screen: it keeps seven text views and the
 * ServiceViewModel, and a subclass decides in setViewModel how the model is stored and shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.priberex.app.presentation.service.service.ServiceViewModel;

/**
 * Views of the services screen. The two section titles are passed in but not kept, as nothing
 * binds them.
 */
public abstract class ServiceDetailBaseBinding extends ViewDataBinding {
    public final TextView activeView;
    public final TextView emailView;
    public final TextView serviceMessageView;
    public final TextView serviceTitleView;
    public final TextView settedView;
    public final TextView tariffView;
    public final TextView tuneView;
    /**
     * Public, so any code can write it; nothing in this class does, so getViewModel returns null
     * until a subclass or caller sets it.
     */
    public ServiceViewModel mViewModel;

    /**
     * Views are stored by parameter position, so callers must pass them in this exact order:
     * active, email title, email, limit title, message, title, setted, tariff, tune.
     */
    public ServiceDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView activeView, TextView emailTitleTv, TextView emailView, TextView limitTitleTv,
            TextView serviceMessageView, TextView serviceTitleView, TextView settedView,
            TextView tariffView, TextView tuneView) {
        super(bindingComponent, root, localFieldCount);
        this.activeView = activeView;
        this.emailView = emailView;
        this.serviceMessageView = serviceMessageView;
        this.serviceTitleView = serviceTitleView;
        this.settedView = settedView;
        this.tariffView = tariffView;
        this.tuneView = tuneView;
    }

    public ServiceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ServiceViewModel viewModel);
}
