/*
 * Clears the loading flag, then asks the view model's event handler to start a PDF viewer for the
 * given Uri.
 */
package app.documents.ui

import android.content.Intent
import android.net.Uri

/**
 * Открывает загруженный PDF во внешнем приложении.
 */
class PdfLoadedFunction(
    private val viewModel: DocumentsViewModel
): (Uri) -> Unit {
    override fun invoke(p1: Uri) {
        viewModel.loading = false
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(p1, viewModel.mimeType)
            // Lets the viewer read the content Uri.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        viewModel.eventHandler.startActivity(intent)
    }
}
