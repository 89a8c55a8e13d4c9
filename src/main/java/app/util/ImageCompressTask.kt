/*
 * onPreExecute posts StartLoad under the imageCompressor tag. Either onPostExecute or onCancelled
 * then posts EndLoad, so each started load is closed. doInBackground does the copying and the
 * quality loop.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import ru.priberex.app.loading.LoadingTracker
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import app.ui.spannable.SpannableHelper
import ru.priberex.app.Application

/**
 * Copies file into the external cache and shrinks the copy only when it exceeds maxSize bytes.
 * Unless cancelled, it passes the copy to action on the main thread (SpannableHelper.runOnMain).
 */
class ImageCompressTask(val file: File, val type: String, val fileName: String, val maxSize: Int, val action: (File) -> Unit) :
    AsyncTask<Unit, Unit, Unit>() {
    val TAG = "imageCompressor"
    val MIME_PNG = "image/png"
    val MIME_JPEG = "image/jpeg"

    override fun doInBackground(vararg params: Unit) {
        val dstFile = File(Application.context.externalCacheDir, "$fileName(compressed)")
        // A leftover copy is deleted first because copyTo without overwrite throws when the target
        // exists.
        if (dstFile.exists()) {
            dstFile.delete()
        }
        val bmpStream = ByteArrayOutputStream()
        file.copyTo(dstFile)
        // maxSize is compared with the copy's length in bytes. A file at or below it is delivered
        // as it is.
        if (dstFile.length() > maxSize) {
            try {
                // Starts at 105 because each pass subtracts 5 before compressing. The qualities
                // tried are 100, 95 and so on down to 5, at most 20 passes.
                var compressRate = 105
                // PNG ignores the quality value. Its size stays the same, so the unchanged-size
                // check ends the loop on the second pass.
                var bmpFormat =
                    when (type) {
                        MIME_JPEG -> {
                            Bitmap.CompressFormat.JPEG
                        }
                        MIME_PNG -> {
                            Bitmap.CompressFormat.PNG
                        }
                        else -> {
                            Bitmap.CompressFormat.WEBP
                        }
                    }
                var lastResult = -1
                // Starting at maxSize guarantees the loop condition holds on entry.
                var resultSize = maxSize

                while (resultSize >= maxSize && compressRate > 5 && !isCancelled) {
                    // use closes the stream after the reset. Closing a ByteArrayOutputStream has
                    // no effect, so later writes still work.
                    bmpStream.use {
                        it.flush()
                        it.reset()
                    }
                    compressRate -= 5
                    // dstFile holds the original bytes until the write after the loop, so every
                    // pass compresses from the same source.
                    val bmp = BitmapFactory.decodeFile(dstFile.absolutePath, BitmapFactory.Options())
                    bmp.compress(bmpFormat, compressRate, bmpStream)
                    resultSize = bmpStream.toByteArray().size
                    // Lowering the quality no longer changes the output size
                    if (lastResult == resultSize) {
                        break
                    }
                    lastResult = resultSize
                }
                // The last compressed bytes replace the copy even if they still exceed maxSize,
                // for example when quality 5 is not small enough.
                FileOutputStream(dstFile).use { it.write(bmpStream.toByteArray()) }
            } catch (e: Exception) {
                e.printStackTrace()
                // After a failure the copy is still handed to action, compressed or not. The
                // return skips the second delivery below.
                if (!isCancelled) {
                    SpannableHelper.runOnMain { action(dstFile) }
                }
                return
            }
        }
        if (!isCancelled) {
            SpannableHelper.runOnMain { action(dstFile) }
        }

    }

    override fun onCancelled() {
        super.onCancelled()
        LoadingTracker.postEvent("EndLoad", TAG)
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        LoadingTracker.postEvent("EndLoad", TAG)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        LoadingTracker.postEvent("StartLoad", TAG)
    }
}
