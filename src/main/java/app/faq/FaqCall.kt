/*
 * Loads the FAQ list and turns each answer from HTML into styled text for a FaqItem, keeping
 * titles and order.
 */
package app.faq

import android.os.Build
import android.text.Html
import app.faq.ui.FaqItem
import app.net.loader.ApiRequest
import retrofit2.Call
import ru.priberex.app.data.model.net.faq.FaqResponse
import ru.priberex.app.data.net.RetrofitRepository

class FaqCall : ApiRequest<Unit, List<FaqResponse>, List<FaqItem>>() {
    override fun createCall(request: Unit): Call<List<FaqResponse>> {
        return RetrofitRepository.getRetrofitRepository().getFaq()
    }

    override fun parseResponse(response: List<FaqResponse>): List<FaqItem> {
        return response.map { r ->
            FaqItem(
                title = r.title,
                answer = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(r.answer, 0)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(r.answer)
                }).trim()
            )
        }
    }
}
