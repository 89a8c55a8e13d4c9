package app.net.loader

import n.b.a.c.e0.d
import t.m0
import v.f0

abstract class ErrorHandlingRequest<Request: Any, Response, Result: Any, Error: Any>(
    tag: String = ""
) : ApiRequest<Request, Response, Result>(tag) {

    /**
     * Must be assigned before handleError runs; loadWithCallbacks sets it before starting the
     * load.
     */
    lateinit var errorAction: (Error) -> Unit

    override fun handleError(request: Request, errorResponse: f0<Response?>) {
        d.a {
            val error = parseError(errorResponse.c)
            errorAction(error)
        }
    }

    fun loadWithCallbacks(input: Request, action: (Result) -> Unit, errorAction: (Error) -> Unit) {
        this.errorAction = errorAction
        load(input, action)
    }

    abstract fun parseError(body: m0): Error

}
