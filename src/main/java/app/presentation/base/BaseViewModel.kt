/*
 * Shared base for screen view models: it takes the app context, event handler and navigator from
 * Application, can register with LoadingTracker to receive load callbacks, and offers string,
 * colour and toast helpers plus a one-shot pendingData hand-off read through consumeData.
 */
package app.presentation.base

import android.widget.Toast
import app.util.events.ActionHandler
import app.util.events.BaseEvent
import ru.priberex.app.loading.LoadListener
import ru.priberex.app.loading.LoadingTracker
import androidx.lifecycle.ViewModel
import ru.priberex.app.livedata.SingleLiveEvent
import ru.priberex.app.Application

abstract class BaseViewModel : ViewModel(), LoadListener {
    val context = Application.context
    val eventHandler: ActionHandler = Application.eventHandler
    val navigator = Application.navigator
    var pendingData: BaseEvent? = null

    /** Closes the screen when set. */
    val closeEvent = SingleLiveEvent<Boolean>()

    /**
     * Runs action only when pendingData is an instance of dataType; with clear left true the data
     * is dropped even when the type did not match, so a later call with another type finds null.
     */
    fun <T> consumeData(dataType: Class<T>, clear: Boolean = true, action: (T) -> Unit) {
        if (dataType.isInstance(pendingData)) {
            pendingData?.let {
                @Suppress("UNCHECKED_CAST")
                action(it as T)
            }
        }
        if (clear)
            pendingData = null
    }

    open fun onInit() {}

    /**
     * register and unregister must be paired, otherwise LoadingTracker keeps a reference to this
     * view model.
     */
    open fun register() {
        LoadingTracker.listeners.add(this)
    }

    open fun unregister() {
        LoadingTracker.listeners.remove(this)
    }

    fun getStringById(id: Int): String {
        return context.getString(id)
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun showMessage(id: Int) = showToast(getStringById(id))

    fun getStringFormatted(id: Int, vararg formatArgs: Any?): String {
        return context.getString(id, *formatArgs)
    }

    fun getColorById(id: Int): Int {
        return context.getColor(id)
    }

    override fun onLoadStart() {
    }

    override fun onLoadEnd(tag: String) {
    }

    override fun onLoadError() {
    }
}
