/*
 * Runnable whose run calls the lambda; its exceptions propagate unchanged.
 */
package app.util

class ActionRunnableChecked(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
