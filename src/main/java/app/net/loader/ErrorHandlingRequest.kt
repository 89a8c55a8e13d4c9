/*
 * Extends ApiRequest so that a 400 or 403 reply is parsed into a typed error and handed to a
 * caller-supplied callback. loadWithCallbacks stores that callback and then starts an ordinary
 * load.
 */
package app.net.loader

import app.ui.spannable.SpannableHelper
import okhttp3.ResponseBody

abstract class ErrorHandlingRequest<Request: Any, Response, Result: Any, Error: Any>(
    tag: String = ""
) : ApiRequest<Request, Response, Result>(tag) {

    /**
     * Must be set before a 400 or 403 reply arrives, because reading it unset throws
     * UninitializedPropertyAccessException; start loads through loadWithCallbacks.
     */
    lateinit var errorAction: (Error) -> Unit

    override fun handleError(request: Request, errorResponse: retrofit2.Response<out Response?>) {
        SpannableHelper.runOnMain {
            val error = parseError(errorResponse.errorBody())
            errorAction(error)
        }
    }

    fun loadWithCallbacks(input: Request, action: (Result) -> Unit, errorAction: (Error) -> Unit) {
        this.errorAction = errorAction
        load(input, action)
    }

    abstract fun parseError(body: ResponseBody?): Error

}
