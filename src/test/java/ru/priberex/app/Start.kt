/*
 * Starts the app through AppDriver, prints the backend's base URL and the first screen's texts
 * joined by bars, then stops; it asserts nothing.
 */
package ru.priberex.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start (see README): MainActivity against the backend stand-in; prints the first screen. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = AppDriver().start()
        println("Backend stand-in: ${app.backend.baseUrl()}")
        println("First screen: ${app.texts().joinToString(" | ")}")
        app.stop()
    }
}
