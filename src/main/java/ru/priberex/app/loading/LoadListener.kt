/*
 * Receives load start, per-tag end and error notices from LoadingTracker.
 */
package ru.priberex.app.loading

interface LoadListener {
    fun onLoadStart()
    fun onLoadEnd(tag: String)
    fun onLoadError()
}
