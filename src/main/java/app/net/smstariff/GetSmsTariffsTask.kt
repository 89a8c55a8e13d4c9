/*
 * Loads the list of SMS tariffs and turns each entry into an SmsTariffItem for display. createCall
 * ignores its request argument.
 */
package app.net.smstariff

import app.net.loader.ApiRequest
import app.sms.tariffs.SmsAction
import app.sms.tariffs.SmsTariffItem
import ru.priberex.app.text.addRublePostfix
import ru.priberex.app.data.model.net.smstariffs.SmsTariffsResponse
import ru.priberex.app.data.net.RetrofitRepository
import retrofit2.Call

class GetSmsTariffsTask(tag: String) : ApiRequest<Any, Any, List<SmsTariffItem>>(tag) {

    override fun createCall(request: Any): Call<out Any?> {
        return RetrofitRepository.getRetrofitRepository().getSmsTariffs()
    }

    override fun parseResponse(response: Any): List<SmsTariffItem> {
        // This cast throws for any other response type. After it, response is smart-cast to
        // SmsTariffsResponse.
        response as SmsTariffsResponse
        return response.sms_tariffs.map {
            // Integer flags are true only when equal to 1. The price text joins the
            // ruble-formatted price, a space and per_variant, then replaces every comma with a
            // dot. So price "10,50" reads as "10.50", and commas inside per_variant also turn into
            // dots.
            SmsTariffItem(
                it.id,
                it.name,
                it.blocked == 1,
                it.description,
                (it.price.addRublePostfix() + " " + it.per_variant).replace(
                    ',',
                    '.'
                ),
                it.online == 1,
                it.no_edit == 1,
                it.count_of_days,
                it.select_time,
                it.actions.map { action ->
                    SmsAction(action.action_id, action.action_name, action.code_action)
                }
            )
        }
    }
}
