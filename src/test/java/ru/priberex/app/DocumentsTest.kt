/*
 * Drives the logged-in app to the documents tab and taps the first document twice, then checks
 * that the download ends in exactly one ACTION_VIEW intent for a PDF in the external cache. The
 * intent's data must equal the FileProvider URI for that file under the "ru.priberex.app"
 * authority. The file must begin with the PDF header and carry the text the backend wrote into it.
 * The viewer is awaited through the activity shadow's queue of started activities, which the final
 * check drains again.
 */
package ru.priberex.app

import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.stop()

    @Test
    fun aTappedDocumentIsDownloadedAndOpensInAPdfViewer() {
        app.start()
        app.logIn()
        app.waitForText("Пётр")
        app.view<BottomNavigationView>(R.id.tabs_tnv).selectedItemId = R.id.document_tab
        app.waitForText("Публичная оферта")

        // The !! fails the test if the first row is not laid out yet.
        val row = app.view<RecyclerView>(R.id.docs_rec_view).findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        row.performClick()
        val shadow = shadowOf(app.activity)
        app.waitFor("the viewer") { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        val file = File(app.activity.externalCacheDir, "Публичная оферта.pdf")
        assertEquals(FileProvider.getUriForFile(app.activity, "ru.priberex.app", file), intent.data)
        assertTrue(intent.data.toString().startsWith("content://ru.priberex.app/"))
        // ISO_8859_1 maps every byte to one char, so the binary PDF reads as text without decoding
        // errors.
        val pdf = file.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Priberex: oferta_2019_nko.pdf"))
        // the second tap came while the first download ran: it starts nothing
        repeat(6) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        assertNull(shadow.nextStartedActivity)
    }
}
