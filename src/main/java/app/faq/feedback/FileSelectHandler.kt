/*
 * Checks a selected file against the view model's size limit, then either shows the max-size toast
 * or stores the file as the pending attachment under its display name.
 */
package app.faq.feedback

import android.net.Uri
import java.io.File
import ru.priberex.app.R
import ru.priberex.app.data.model.net.faq.FileData

internal class FileSelectHandler(private val viewModel: FeedbackViewModel, private val fileMimeType: String, private val displayName: String) : Function1<File, Unit> {
    override fun invoke(file: File) {
        val fileSize = file.length()
        val  maxFileSize : Int = viewModel.maxFileSize

        // The test is strictly greater, so a file of exactly 2,048,000 bytes is accepted.
        if (fileSize > maxFileSize) {
            var value = viewModel.context.getString(R.string.error_file_max_size)
            viewModel.showToast(value)
        } else {
            val paramUri = Uri.fromFile(file)
            var value = FileData(fileMimeType, paramUri, file)

            viewModel.pendingFile = value
            viewModel.fileName.value = displayName
        }
    }

}
