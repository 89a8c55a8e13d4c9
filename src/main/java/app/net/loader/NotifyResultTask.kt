/*
 * Delivers a finished result to the loader's current resultAction and reports EndLoad. If the
 * callback throws, it reports ErrorLoad and passes the exception to errorHandler.
 */
package app.net.loader

import ru.priberex.app.loading.LoadingTracker

class NotifyResultTask<Request: Any, Result: Any>(
    private val loader: Loader<Request, Result>,
    private val result: Result
): Runnable {
    override fun run() {
        try {
            loader.resultAction(result)
            // Posted only when the callback returned normally.
            LoadingTracker.postEvent("EndLoad", loader.tag)
        } catch (exception: Exception) {
            LoadingTracker.postEvent("ErrorLoad", loader.tag)
            loader.errorHandler.onError(exception)
        }
    }
}
