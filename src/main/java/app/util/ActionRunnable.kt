/*
 * Adapts a lambda to Runnable, so run simply calls it.
 */
package app.util

class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
