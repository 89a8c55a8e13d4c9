/*
 * Observer that shows or hides the exit text view in AddChildFragment whenever the observed value
 * changes.
 */
package app.ui.settings.account

import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.spannable.SpannableHelper
import ru.priberex.app.R
import ru.priberex.app.presentation.child.childadd.AddChildFragment

internal class ExitVisibilityObserver<T>(
    private val fragment: AddChildFragment
) : Observer<T> {

    override fun onChanged(isVisible: T) {
        val exitTv = fragment.findCachedViewById(R.id.user_settings_exit_tv) as TextView
        // At runtime T must be Boolean, because any other value makes this cast throw.
        SpannableHelper.setVisible(exitTv, isVisible as Boolean)
    }
}
