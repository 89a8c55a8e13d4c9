/*
 * Receives exceptions caught while a loader's task or result callback runs.
 */
package app.net.loader

interface ErrorHandler {
    fun onError(exception: Exception)
}
