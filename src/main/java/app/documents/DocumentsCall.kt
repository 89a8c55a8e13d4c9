/*
 * Loads the document list, which needs no request parameters, and turns each server entry into a
 * UI Document.
 */
package app.documents

import app.net.loader.ApiRequest
import app.documents.ui.Document
import retrofit2.Call
import ru.priberex.app.data.model.net.user.DocumentsResponse
import ru.priberex.app.data.net.RetrofitRepository

class DocumentsCall : ApiRequest<Unit, List<DocumentsResponse>, List<Document>>() {
    override fun createCall(request: Unit): Call<List<DocumentsResponse>> {
        return RetrofitRepository.getRetrofitRepository().getDocuments()
    }

    /**
     * Order is kept and entries map one to one: title stays title, doc_date becomes date and link
     * becomes url.
     */
    override fun parseResponse(response: List<DocumentsResponse>): List<Document> {
        return response.map { d ->
            Document(
                title = d.title,
                date = d.doc_date,
                url = d.link
            )
        }
    }
}
