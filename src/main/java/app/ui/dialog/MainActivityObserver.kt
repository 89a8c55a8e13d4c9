package app.ui.dialog

import m.o.p_2
import ru.priberex.app.presentation.main.MainActivity

class MainActivityObserver<T>(private val activity: MainActivity): p_2<T> {
    /**
     * Non-null data must be a String or the cast throws; null data does nothing.
     */
    override fun b(data: T?) {
        activity.dialogDelegate.let {
            (data as String?)?.let { msg ->
                it.a.h = msg
                it.b()
            }
        }
    }
}
