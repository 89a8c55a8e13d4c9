/*
 * Asks the server whether the account in an AccountIdHolder may pay from billing. A success has no
 * body, so the raw and parsed results are both Unit. On failure, parseError turns the JSON error
 * list into a BillingCheckError.
 */
package app.billing

import app.account.AccountIdHolder
import app.account.BillingCheckError
import app.net.loader.AccountErrorTags
import app.net.loader.ErrorHandlingRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import ru.priberex.app.data.model.net.errors.ListErrorModel
import ru.priberex.app.data.net.RetrofitRepository

/**
 * Запрос на проверку возможности платить с биллинга
 */
class BillingCheckCall : ErrorHandlingRequest<AccountIdHolder, Unit, Unit, BillingCheckError>() {
    override fun createCall(request: AccountIdHolder): Call<Unit> {
        return RetrofitRepository.getRetrofitRepository().checkBillingAllowed(request.account_id)
    }

    override fun parseResponse(response: Unit): Unit {
        return Unit
    }

    override fun parseError(response: ResponseBody?): BillingCheckError {
        val listErrors = Gson().fromJson(response?.charStream()?.readText(), ListErrorModel::class.java)
        return BillingCheckError()
                .apply {
                    // Only the first entry whose type is among the account tags is used, and its
                    // errors list, when not null, is assigned to values. Other entries are
                    // ignored. With no body or no matching entry, the BillingCheckError keeps its
                    // defaults.
                    listErrors?.errors?.firstOrNull { e -> e.type in AccountErrorTags.accountTags }
                            ?.apply {
                                this.errors?.let {
                                    values = it
                                }
                            }
                }
    }
}
