/*
 * Sends a feedback form as a multipart request with five text fields and an optional file
 * attachment. When a send fails, the JSON error list is sorted into the matching fields of a
 * FeedbackError, so each form field can show its own messages.
 */
package app.faq

import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.model.net.faq.FeedbackError
import ru.priberex.app.data.model.net.faq.FeedbackRequest
import ru.priberex.app.data.net.RetrofitRepository

class FeedbackCall(tag: String) : ErrorHandlingRequest<FeedbackRequest, Unit, Unit, FeedbackError>(tag) {
    override fun createCall(request: FeedbackRequest): Call<Unit> {
        // When fileData is present, the file is sent as a part named upload under its own file
        // name. A type string that cannot be parsed gives a null media type.
        val filePart: MultipartBody.Part? = if (request.fileData != null) {
            val filename = request.fileData.file.name
            val mediaType = request.fileData.type.toMediaTypeOrNull()
            val file = request.fileData.file
            MultipartBody.Part.createFormData("upload", filename, RequestBody.create(mediaType, file))
        } else {
            null
        }

        return RetrofitRepository.getRetrofitRepository().sendFeedback(
            hashMapOf(
                "fio" to request.body.fio.toTextBody(),
                "email" to request.body.email.toTextBody(),
                "phone" to request.body.phone.toTextBody(),
                "city" to request.body.city.toTextBody(),
                "question" to request.body.question.toTextBody()
            ),
            filePart
        )
    }

    override fun parseResponse(response: Unit): Unit {
        return Unit
    }

    /**
     * An entry whose type names a form field fills that field, and other entries are dropped. A
     * later entry of the same type overwrites an earlier one. A missing body leaves every field at
     * its default.
     */
    override fun parseError(response: ResponseBody?): FeedbackError {
        val listErrors = Gson().fromJson(response?.charStream()?.readText(), ListErrorModel::class.java)
        val errors = FeedbackError()
        listErrors?.errors?.forEach { e ->
            when (e.type) {
                "question" -> e.errors?.let { errors.question = it }
                "fio" -> e.errors?.let { errors.fio = it }
                "city" -> e.errors?.let { errors.city = it }
                "email" -> e.errors?.let { errors.email = it }
                "phone" -> e.errors?.let { errors.phone = it }
            }
        }
        return errors
    }

    /**
     * Wraps a field value as a text/plain part. It is declared inside the class, so it can only be
     * reached here.
     */
    fun String.toTextBody(): RequestBody {
        return RequestBody.create("text/plain".toMediaTypeOrNull(), this)
    }
}
