package app.presentation.base

import m.o.p_2

/**
 * Adapts a lambda to p_2 by forwarding each value to it.
 */
class FunctionObserver<T>(val function: (T) -> Unit) : p_2<T> {
    override fun b(value: T) {
        function(value)
    }
}
