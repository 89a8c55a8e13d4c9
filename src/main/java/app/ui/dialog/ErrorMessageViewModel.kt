package app.ui.dialog

import app.presentation.base.BaseViewModel
import m.o.o_2
import ru.priberex.app.R
import ru.priberex.app.loading.LoadingErrorListener
import ru.priberex.app.loading.LoadingTracker

/**
 * Every callback compares before writing, so an unchanged value is never passed again.
 */
class ErrorMessageViewModel: BaseViewModel(), LoadingErrorListener{

    val dialogShown = o_2(false)

    val errorText = o_2<String>()

    /**
     * Both load end and load error put dialogShown to false; only load start sets true.
     */
    override fun onLoadEnd(tag: String) {
        if (dialogShown.a() != false) dialogShown.a(false)
    }

    override fun onServerError() {
        if (errorText.a() != getStringById(R.string.try_request_later)) errorText.a(getStringById(R.string.try_request_later))
    }

    override fun onLoadError() {
        if (dialogShown.a() != false) dialogShown.a(false)

    }

    override fun onLoadStart() {
        if (dialogShown.a() != true) dialogShown.a(true)
    }

    override fun register() {
        // LoadingTracker.errorListeners is shared; without the matching unregister this instance
        // stays in it.
        LoadingTracker.errorListeners.add(this)
        super.register()
    }

    override fun unregister() {
        LoadingTracker.errorListeners.remove(this)
        super.unregister()
    }

    override fun onInternetError() {
        if (errorText.a() != getStringById(R.string.not_internet_error)) errorText.a(getStringById(R.string.not_internet_error))
    }
}
