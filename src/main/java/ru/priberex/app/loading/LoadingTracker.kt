/*
 * Counts unfinished loads per tag and notifies listeners when loading starts, when a tag's count
 * returns to zero, and on errors. Each posted string event is handled inside
 * SpannableHelper.runOnMain. Server and internet errors go to errorListeners instead.
 */
package ru.priberex.app.loading

import app.ui.spannable.SpannableHelper

object LoadingTracker {

    val listeners = mutableListOf<LoadListener>()
    val errorListeners = mutableListOf<LoadingErrorListener>()

    // Number of unfinished loads per tag
    var loadCounts = hashMapOf<String, Int>()

    fun postEvent(event: String, tag: String) {
        SpannableHelper.runOnMain {
            if (!loadCounts.containsKey(tag))
                loadCounts[tag] = 0

            when (event) {
                "StartLoad" -> {
                    loadCounts[tag] = loadCounts[tag]?.plus(1) ?: 0
                    listeners.forEach { it.onLoadStart() }
                }
                "EndLoad" -> {
                    loadCounts[tag] = loadCounts[tag]?.minus(1) ?: 0
                    // Two StartLoads give 2; the first EndLoad leaves 1 silently, and the second
                    // reaches 0, fires onLoadEnd and drops the tag.
                    if ((loadCounts[tag] ?: 0) <= 0) {
                        listeners.forEach { it.onLoadEnd(tag) }
                        loadCounts.remove(tag)
                    }
                }
                "ErrorLoad" -> {
                    // An error also counts as the load ending.
                    postEvent("EndLoad", tag)
                    listeners.forEach { it.onLoadError() }
                }
                "ServerError" -> {
                    errorListeners.forEach { it.onServerError() }
                }
                "InternetError" -> {
                    errorListeners.forEach { it.onInternetError() }
                }
            }
        }
    }
}
