/*
 * Exercises the feedback form opened from the FAQ tab. It checks the prefilled contact fields, the
 * local required-field error, the server's phone error, and attaching one file picked through
 * ACTION_OPEN_DOCUMENT. PickedFiles answers the form's queries for each picked URI: pick fills its
 * companion maps with the reported size and type, while the shadow content resolver serves the
 * bytes. Files over the limit or of unknown size are refused with a toast, and a PNG over the
 * limit is compressed into the external cache by ImageCompressTask. Whatever is finally sent is
 * checked field by field against the backend's record.
 */
package ru.priberex.app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.AsyncTask
import app.util.ImageCompressTask
import ru.priberex.app.loading.LoadListener
import ru.priberex.app.loading.LoadingTracker
import android.provider.OpenableColumns
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val app = AppDriver()
    /**
     * 20 * 1024 * 100 = 2,048,000 bytes, the figure shown in the size toast.
     */
    private val limit = 20 * 1024 * 100

    @After
    fun tearDown() = app.stop()

    /** Stands in for the document picker's provider: the name and size columns and the type of each picked file. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        // Each query returns one row: the URI's last segment as the display name, and the size put
        // in sizes, which is null to model an unreadable size.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, sizes[uri])) }
        override fun getType(uri: Uri) = types[uri]
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * These maps live in the companion, so they outlast a single test, and each pick
             * overwrites the entry for its own URI.
             */
            val sizes = mutableMapOf<Uri, Long?>()
            val types = mutableMapOf<Uri, String>()
        }
    }

    private fun openFeedback() {
        app.start()
        app.logIn()
        app.waitForText("Пётр")
        app.view<BottomNavigationView>(R.id.tabs_tnv).selectedItemId = R.id.faq_tab
        app.waitForText("Ask a question")
        app.click(R.id.faq_ask_question_tv)
        app.waitFor("the feedback form") { app.activity.findViewById<TextView>(R.id.feedback_send_btn)?.isShown == true }
        // The provider is registered under the authority that pick builds its URIs with, after the
        // form shows and before any pick.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
    }

    /** Picks a file in the picker the attach button opens; [size] is what the provider reports. */
    private fun pick(name: String, type: String, bytes: ByteArray, size: Long? = bytes.size.toLong()) {
        val uri = Uri.parse("content://picked.files/$name")
        PickedFiles.sizes[uri] = size
        PickedFiles.types[uri] = type
        // The bytes come from the shadow resolver, not the provider, so the reported size can
        // differ from the real byte count, as in the over-limit case that uses an empty array.
        shadowOf(app.activity.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        app.click(R.id.feedback_attach_ib)
        // This fails the test if the attach button started nothing for a result. The picker's
        // answer is then delivered with the URI as its data.
        val picker = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        app.idle()
    }

    private fun text(id: Int) = app.view<TextView>(id).text.toString()
    private fun error(id: Int) = app.view<TextInputLayout>(id).error?.toString()
    /**
     * The file row is hidden while nothing is attached, and null then stands for no attachment.
     */
    private fun attached() = if (app.view<android.view.View>(R.id.feedback_file_layout).isShown) text(R.id.feedback_file_name_tv) else null

    @Test
    fun aQuestionWithAFileIsSentAndItsResultShows() {
        openFeedback()
        assertEquals(listOf("Анна Иванова", "anna@example.com", "79991234567"),
            listOf(text(R.id.feedback_fio_et), text(R.id.feedback_email_et), text(R.id.feedback_phone_number_et)))
        app.type(R.id.feedback_question_et, "Когда придёт чек?")
        // The phone is made invalid on purpose, so that once the city is filled the send reaches
        // the server and is refused there.
        app.type(R.id.feedback_phone_number_et, "12345")
        app.click(R.id.feedback_send_btn)
        // The city is still empty, so the local check stops this send.
        assertEquals("Fill in this field", error(R.id.feedback_city_layout))

        app.type(R.id.feedback_city_et, "Москва")
        pick("receipt.pdf", "application/pdf", ByteArray(1000) { 7 })
        assertEquals("receipt.pdf", attached())
        app.click(R.id.feedback_send_btn)
        // The phone error comes back from the server. Filling the city has cleared its local error
        // by then.
        app.waitFor("the server's phone error") { error(R.id.feedback_phone_number_layout) == "Неверный формат номера телефона" }
        assertEquals(null, error(R.id.feedback_city_layout))

        app.type(R.id.feedback_phone_number_et, "79991234567")
        app.click(R.id.feedback_send_btn)
        app.waitForText("Thank you! Your question has been sent")
        // single() fails unless the backend recorded exactly one feedback.
        val sent = app.backend.feedback().single()
        assertEquals(listOf("Анна Иванова", "anna@example.com", "79991234567", "Москва", "Когда придёт чек?", "receipt.pdf", 1000),
            listOf("fio", "email", "phone", "city", "question", "upload", "upload_size").map { sent[it] })
    }

    @Test
    fun aFileOverTheLimitOrOfUnknownSizeIsRefusedAndOneAtTheLimitIsAttached() {
        openFeedback()
        // The provider reports limit + 1 while the content is empty, so the refusal rests on the
        // reported size alone.
        pick("big.pdf", "application/pdf", ByteArray(0), size = limit + 1L)
        assertEquals("The file is larger than 2,048,000 bytes (2 MB)", ShadowToast.getTextOfLatestToast())
        assertEquals(null, attached())

        pick("unknown.pdf", "application/pdf", ByteArray(10), size = null)
        assertEquals("The file size can't be read", ShadowToast.getTextOfLatestToast())
        assertEquals(null, attached())

        // A file of exactly limit bytes is accepted, so the limit is inclusive.
        pick("exact.pdf", "application/pdf", ByteArray(limit))
        assertEquals("exact.pdf", attached())
        app.click(R.id.feedback_file_remove_ib)
        assertEquals(null, attached())
    }

    @Test
    fun aLargePngIsCompressedBelowTheLimitAndSent() {
        openFeedback()
        val png = pngWithLargeComment(100)
        // The text chunk alone holds limit bytes, so the file is over the limit while its pixels
        // compress to very little.
        assertTrue(png.size > limit)
        pick("photo.png", "image/png", png)
        app.waitFor("the compressed image") { attached() == "photo.png" }
        // The compressed copy keeps the original name with "(compressed)" appended.
        val compressed = File(app.activity.externalCacheDir, "photo.png(compressed)")
        // "1 until limit" means the copy is non-empty and strictly under the limit.
        assertTrue(compressed.length() in 1 until limit)

        app.type(R.id.feedback_city_et, "Москва")
        app.type(R.id.feedback_question_et, "Фото чека")
        app.click(R.id.feedback_send_btn)
        app.waitForText("Thank you! Your question has been sent")
        val sent = app.backend.feedback().single()
        // The type sent stays image/png, and the size sent is the compressed file's length.
        assertEquals(listOf("image/png", compressed.length().toInt()), listOf(sent["upload_type"], sent["upload_size"]))
    }

    @Test
    fun aCancelledCompressionHandsNothingOnAndEndsItsLoadOnce() {
        app.start()
        val ends = mutableListOf<String>()
        LoadingTracker.listeners += object : LoadListener {
            override fun onLoadStart() {}
            override fun onLoadEnd(tag: String) { ends += tag }
            override fun onLoadError() {}
        }
        // The file holds limit + 1 bytes, which is over the limit, so the task has something to
        // compress.
        val image = File(app.activity.externalCacheDir, "image.png").apply { writeBytes(ByteArray(limit + 1)) }
        val handedOn = mutableListOf<File>()
        // The task is cancelled right after execute. The callback must then never receive a file,
        // and the tracker must see exactly one end, tagged imageCompressor.
        val task = ImageCompressTask(image, "image/png", "image.png", limit) { handedOn += it }.apply { execute(); cancel(true) }
        // A cancelled AsyncTask also reaches FINISHED, after onCancelled; idling then runs
        // whatever it posted to the main thread.
        app.waitFor("the task") { task.status == AsyncTask.Status.FINISHED }
        app.idle()
        assertEquals(listOf(emptyList<File>(), listOf("imageCompressor")), listOf(handedOn, ends))
    }

    /** A grey square PNG whose file is larger than the limit because of a long text comment. */
    private fun pngWithLargeComment(side: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        // Each of the side rows is a zero filter byte followed by side RGB pixels with all
        // channels equal. For side 100 that is 100 * (1 + 300) = 30,100 raw bytes.
        repeat(side) { raw.write(0); raw.write(ByteArray(side * 3) { 0x60 }) }
        // DeflaterOutputStream with its default Deflater writes the zlib stream that PNG image
        // data uses.
        val idat = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { it.write(raw.toByteArray()) } }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        // Each chunk is its body length, then its type and body, then a CRC-32 computed over the
        // type and body only.
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(side); writeInt(side); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        // A keyword, a zero separator, then limit bytes of 'x'.
        chunk("tEXt", "Comment".toByteArray() + 0 + ByteArray(limit) { 'x'.code.toByte() })
        chunk("IDAT", idat.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
