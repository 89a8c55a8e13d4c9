package app.presentation.base

import androidx.lifecycle.Observer

/**
 * Adapts a lambda to Observer by forwarding each value to it.
 */
class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
