/*
 * Loads the document list into LiveData and keeps a loading flag that is cleared on success or on
 * error.
 */
package app.documents.ui

import app.documents.DocumentsCall
import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class DocumentsViewModel: BaseViewModel() {
    val documents = MutableLiveData<List<Document>>()
    var loading = false

    val mimeType = "application/pdf"

    override fun onInit() {
        // Skips the load when documents are already present, so a second init keeps the current
        // list.
        if (documents.value.isNullOrEmpty()) {
            loading = true
            DocumentsCall().load(Unit, ::onDocsLoaded)
        }
    }

    private fun onDocsLoaded(items: List<Document>) {
        loading = false
        documents.value = items
    }

    override fun onLoadError() {
        loading = false
    }
}
