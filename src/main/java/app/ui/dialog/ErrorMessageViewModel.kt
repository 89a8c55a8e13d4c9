/*
 * Tracks loading and error state for a dialog, fed by LoadingTracker once register adds it as an
 * error listener. Load start sets dialogShown true, load end or load error sets it false, and
 * server or internet errors put a localized message into errorText.
 */
package app.ui.dialog

import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import ru.priberex.app.R
import ru.priberex.app.loading.LoadingErrorListener
import ru.priberex.app.loading.LoadingTracker

class ErrorMessageViewModel: BaseViewModel(), LoadingErrorListener{

    @JvmField val dialogShown = MutableLiveData(false)

    val errorText = MutableLiveData<String>()

    override fun onLoadEnd(tag: String) {
        if (dialogShown.value != false) dialogShown.value = false
    }

    override fun onServerError() {
        // Comparing first avoids a repeat set, since setValue notifies observers even when the new
        // value is equal.
        if (errorText.value != getStringById(R.string.try_request_later)) errorText.value = getStringById(R.string.try_request_later)
    }

    override fun onLoadError() {
        if (dialogShown.value != false) dialogShown.value = false

    }

    override fun onLoadStart() {
        if (dialogShown.value != true) dialogShown.value = true
    }

    override fun register() {
        LoadingTracker.errorListeners.add(this)
        super.register()
    }

    override fun unregister() {
        LoadingTracker.errorListeners.remove(this)
        super.unregister()
    }

    override fun onInternetError() {
        if (errorText.value != getStringById(R.string.not_internet_error)) errorText.value = getStringById(R.string.not_internet_error)
    }
}
