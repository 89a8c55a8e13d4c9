/*
 * Base of the loading pipeline. load records the result callback and posts an ExecuteLoadAction on
 * the main path, which then schedules the real work in the background. Each step runs inside a
 * LoadTask, so an Exception is tagged ErrorLoad and sent to errorHandler. The executor is chosen
 * from the loader's concrete type when it is constructed.
 */
package app.net.loader

import app.network.request.TokenRefreshCall
import app.net.loader.executor.TaskExecutor
import ru.priberex.app.loading.LoadingTracker

abstract class Loader<Request: Any, Result: Any>(
    val tag: String
) {

    /**
     * There is one such field per loader instance, so a second load before the first result
     * arrives replaces the callback for both.
     */
    var resultAction: (Result) -> Unit = NoOpCallback.instance
    /**
     * By default an error is thrown again from the task that caught it.
     */
    var errorHandler : ErrorHandler = RethrowingErrorHandler()
    // API requests are throttled, token refresh runs one at a time, anything else runs in place
    var executor: TaskExecutor = when (this) {
        is ApiRequest<*, *, *> -> LoadExecutors.delayed
        is TokenRefreshCall -> LoadExecutors.serial
        else -> LoadExecutors.immediate
    }

    open fun load(input: Request, action: (Result) -> Unit) {
        this.resultAction = action
        executor.executeOnMain(LoadTask(ExecuteLoadAction(this, input)))
    }

    inner class LoadTask(val action: () -> Unit): Runnable {
        override fun run() {
            try {
                action()
            } catch (exception: Exception) {
                LoadingTracker.postEvent("ErrorLoad", tag)
                errorHandler.onError(exception)
            }
        }
    }

    class RethrowingErrorHandler: ErrorHandler {
        override fun onError(e: Exception) {
            throw e
        }
    }

    class NoOpCallback : (Any?) -> Unit {
        override fun invoke(result: Any?) { }

        companion object {
            val instance = NoOpCallback()
        }
    }
}
