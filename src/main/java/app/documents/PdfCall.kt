/*
 * Downloads a PDF named by the request string into the external cache as fileName.pdf and returns
 * a content Uri for it.
 */
package app.documents

import android.net.Uri
import androidx.core.content.FileProvider
import app.net.loader.ApiRequest
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.Application
import ru.priberex.app.data.net.RetrofitRepository
import java.io.File
import java.io.FileOutputStream

class PdfCall(val fileName: String) : ApiRequest<String, ResponseBody, Uri>() {
    override fun createCall(request: String): Call<ResponseBody> {
        return RetrofitRepository.getRetrofitRepository().getPdf(request)
    }

    override fun parseResponse(response: ResponseBody): Uri {
        return File(Application.context.externalCacheDir, "$fileName.pdf").run {
            // If the file already exists it is kept and then overwritten by the copy below, so a
            // repeat download under the same name replaces the old contents.
            createNewFile()
            response.byteStream().use { input -> FileOutputStream(this).use { input.copyTo(it) } }
            FileProvider.getUriForFile(
                Application.context,
                "ru.priberex.app",
                this
            )
        }
    }
}
