package app.ui.settings.account

import android.widget.TextView
import m.o.p_2
import n.b.a.c.e0.d
import ru.priberex.app.R
import ru.priberex.app.presentation.child.childadd.AddChildFragment

internal class ExitVisibilityObserver<T>(
    private val fragment: AddChildFragment
) : p_2<T> {

    override fun b(isVisible: T) {
        // The `as` cast throws if the view is missing or not a TextView.
        val exitTv = fragment.findCachedViewById(R.id.user_settings_exit_tv) as TextView
        // T must be Boolean at runtime, or this cast throws.
        d.b(exitTv, isVisible as Boolean)
    }
}
