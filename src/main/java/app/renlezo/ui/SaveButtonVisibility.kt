/*
 * Observer for save-button visibility: while a tariff is active, it shows or hides the fragment's
 * save button; otherwise it does nothing.
 */
package app.renlezo.ui

import android.widget.TextView
import androidx.core.view.isVisible
import ru.priberex.app.R
import ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment

class SaveButtonVisibility(
    private val viewModel: RenleZoViewModel,
    private val fragment: RenleZoFragment
) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        if (viewModel.isEnabled.value == true) {
            val saveButtonView = fragment.requireView().requireViewById<TextView>(R.id.offline_tariff_save_tv)
            // A null value leaves the current visibility unchanged.
            if (visible != null) saveButtonView.isVisible = visible
        }
    }
}
