/*
 * Wraps a lambda as a function object that forwards invoke to it.
 */
package app.util

class ActionFunctionAdapter(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
