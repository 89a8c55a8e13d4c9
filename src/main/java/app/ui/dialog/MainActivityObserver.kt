/*
 * Shows the activity's dialog with each non-null string it observes; a null value is ignored and
 * leaves the dialog as it is.
 */
package app.ui.dialog

import androidx.lifecycle.Observer
import ru.priberex.app.presentation.main.MainActivity

class MainActivityObserver<T>(private val activity: MainActivity): Observer<T> {
    override fun onChanged(data: T) {
        activity.dialog.let {
            (data as String?)?.let { msg ->
                it.setMessage(msg)
                it.show()
            }
        }
    }
}
