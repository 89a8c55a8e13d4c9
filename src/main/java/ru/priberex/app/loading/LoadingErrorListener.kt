/*
 * Receives the internet and server error notices that LoadingTracker sends to errorListeners.
 */
package ru.priberex.app.loading

interface LoadingErrorListener {
    fun onInternetError()
    fun onServerError()
}
