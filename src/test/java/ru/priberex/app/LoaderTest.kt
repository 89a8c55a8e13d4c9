/*
 * Tests three things: LoadingTracker's start and end bookkeeping, the parseError fallbacks of
 * several calls, and how HTTP error codes from the backend reach the listeners. One object
 * implements both listener interfaces and appends a word to events for each callback, so each test
 * compares a single ordered list. tearDown detaches it from the tracker's static lists before
 * stopping the app.
 */
package ru.priberex.app

import app.network.request.AuthUserCall
import app.network.request.ChildrenListCall
import app.service.LimitStatusCall
import app.service.NotificationStatusCall
import app.service.SmsStatusCall
import ru.priberex.app.data.model.net.errors.ListErrorModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.priberex.app.loading.LoadListener
import ru.priberex.app.loading.LoadingErrorListener
import ru.priberex.app.loading.LoadingTracker

@RunWith(RobolectricTestRunner::class)
class LoaderTest {
    private val app = AppDriver()
    private val events = mutableListOf<String>()
    private val listener = object : LoadListener, LoadingErrorListener {
        override fun onLoadStart() { events += "start" }
        override fun onLoadEnd(tag: String) { events += "end $tag" }
        override fun onLoadError() { events += "error" }
        override fun onInternetError() { events += "internet" }
        override fun onServerError() { events += "server" }
    }

    @After
    fun tearDown() {
        LoadingTracker.listeners.remove(listener)
        LoadingTracker.errorListeners.remove(listener)
        app.stop()
    }

    @Test
    fun loadsOfOneTagEndOnceAfterTheLastAndAnErrorEndsOne() {
        LoadingTracker.listeners.add(listener)
        // Two starts of tag t end only once, after the second EndLoad. The third start is closed
        // by ErrorLoad, which reports an end before the error.
        listOf("StartLoad", "StartLoad", "EndLoad", "EndLoad", "StartLoad", "ErrorLoad").forEach { LoadingTracker.postEvent(it, "t") }
        app.idle()
        assertEquals(listOf("start", "start", "end t", "start", "end t", "error"), events)
    }

    @Test
    fun aMissingErrorBodyGivesAnEmptyErrorInsteadOfFailing() {
        assertEquals("", AuthUserCall().parseError(null).error_description)
        // Each call falls back to an error model whose error list is empty.
        assertEquals(listOf(0, 0, 0), listOf(LimitStatusCall("t").parseError(null), NotificationStatusCall("t").parseError(null),
            SmsStatusCall("t").parseError(null)).map { (it as ListErrorModel).errors.size })
    }

    @Test
    fun gatewayErrorsCountAsServerErrorsAndOtherCodesOnlyEndTheLoad() {
        app.start()
        LoadingTracker.listeners.add(listener)
        LoadingTracker.errorListeners.add(listener)
        // A 502 also reports a server error and a 404 does not. Both end the load with an empty
        // tag, and neither reaches the result callback.
        for (code in listOf(502, 404)) {
            app.backend.failNextCall(code)
            ChildrenListCall().load(Unit) { events += "result" }
            app.waitFor("the $code answer") { "error" in events }
            // The marker is removed each round so that the next wait cannot pass on the old one,
            // which is why the final list has no "error".
            events.remove("error")
        }
        assertEquals(listOf("start", "end ", "server", "start", "end "), events)
    }
}
