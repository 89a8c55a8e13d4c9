/*
 * Loads the SMS tariff list, then the account's active tariff, and publishes a header plus the
 * tariffs through offers. onInit takes the account id and mskOffset from AccountEvent, clears
 * state and starts the list request. Its result triggers the status request, whose success or
 * error handler finishes by calling updateTariffs. loading blocks clicks in TariffClickHandler
 * while the list is fetched.
 */
package app.sms.tariffs

import android.text.SpannableString
import app.data.notification.AccountEvent
import app.data.notification.ActiveSmsTariff
import app.net.smstariff.GetSmsTariffsTask
import app.payment.webview.PaymentAction
import app.presentation.base.BaseViewModel
import app.presentation.paging.Paginated
import app.service.SmsStatusCall
import app.util.events.Events
import androidx.lifecycle.MutableLiveData
import app.ui.spannable.SpannableHelper
import ru.priberex.app.R
import ru.priberex.app.data.model.net.service.SmsOfferStatusRequest

class TariffsViewModel : BaseViewModel() {

    val tag: String = "tariffsTag"

    override fun onInit() {
        // childAccountId is used for the status request, and mskOffset for count events on click.
        consumeData(AccountEvent::class.java) {
            childAccountId = it.accountId
            mskOffset = it.mskOffset
        }

        loading = true
        activeTariff = null
        tariffs.clear()
        // Publishes just the header while the list loads, since tariffs is empty.
        updateTariffs()

        // The fetched list is not published here; it appears only when a status handler calls
        // updateTariffs. loading is already false during the status call.
        GetSmsTariffsTask(tag).load(Unit) { result ->
            loading = false
            tariffs.clear()
            tariffs.addAll(result)

            SmsStatusCall(tag).loadWithCallbacks(SmsOfferStatusRequest(childAccountId), ActiveTariffSuccessHandler(this), ActiveTariffErrorHandler(this))
        }
    }

    /**
     * Republishes whatever tariffs are held, with their current statuses.
     */
    override fun onLoadError() {
        loading = false
        updateTariffs()
    }

    /**
     * Built once at construction: the action word in the title gets a click span that sends
     * openPdfEvent, plus a color span.
     */
    private val header: TariffsHeaderItem = let {
        val title = SpannableString(getStringById(R.string.tariffs_title))
        SpannableHelper.applyStyle(title)
        SpannableHelper.setSpan(title, getStringById(R.string.tariffs_title_action_word)) {
            eventHandler.handle(Events.openPdfEvent.apply {
                data = PaymentAction.OpenPdf("https://files.example/files/downloader?file=ofertasms.pdf")
            })
        }
        SpannableHelper.setSpan(title, getStringById(R.string.tariffs_title_action_word), getColorById(R.color.blue346))
        TariffsHeaderItem(title)
    }

    /**
     * Always starts with header, matching the adapter's header at position 0.
     */
    val offers = MutableLiveData<List<Paginated>>()

    private val tariffs: ArrayList<SmsTariffItem> = arrayListOf()
    var loading: Boolean = false
    var activeTariff: ActiveSmsTariff? = null
    var childAccountId: String = ""
    var mskOffset: Int = 0

    fun updateTariffs() {
        tariffs.forEach {
            // A null activeTariff matches no id, so every tariff takes the else branch. Otherwise,
            // for example, activeTariff id 5 with action ids 2 and 3 marks the SmsAction items
            // with ids 2 and 3 of tariff 5 as selected.
            if(it.id == activeTariff?.id){
                it.activeTariff = activeTariff
                activeTariff?.actions?.forEach { serverAction ->
                    it.action.find{ clientSmsAction ->
                        clientSmsAction.id == serverAction.actionId
                    }?.selected = true
                }
                // amount 1 marks a paused tariff
                it.status = when {
                    activeTariff == null -> getStringById(R.string.disabled)
                    activeTariff?.suspended == 1 -> getStringById(R.string.paused)
                    else -> activeTariff?.status ?: getStringById(R.string.disabled)
                }
            } else {
                it.status = getStringById(R.string.disabled)
            }
        }
        // LiveData's value setter must run on the main thread, so updateTariffs must be called
        // there.
        offers.value = listOf(header) + tariffs
    }
}
