package app.presentation.smstariffs

import android.text.SpannableString
import app.data.notification.AccountSmsTariffEvent
import app.data.notification.PaymentInfo
import app.net.smstariff.EnableSmsTariffTask
import app.presentation.base.BaseViewModel
import app.sms.tariffs.SmsAction
import m.o.o_2
import n.b.a.c.e0.d
import ru.priberex.app.R
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequest
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequestBody
import ru.priberex.app.text.removeSubstring

class OnlineTariffViewModel : BaseViewModel() {
    var tariffInfo: PaymentInfo? = null
    var title: CharSequence = ""
    var displayPhone = ""
    var requestTag = "onlineTariffTag"
    var enabled: o_2<Boolean> = o_2(false)
    var hasTariff: o_2<Boolean> = o_2(false)
    var actions = o_2<List<SmsAction>>()
    val phoneError = o_2<String>("")
    val tariffIdError = o_2<String>("")
    val suspectError = o_2<String>("")
    val actionError = o_2<String>("")
    val message = o_2<String>()
    val errorMessage = o_2<Boolean>()
    var loading: o_2<Boolean> = o_2(false)
    var saveEnabled: o_2<Boolean> = o_2(false)
    var phoneNumber = ""
    /**
     * This stays -1 until an AccountSmsTariffEvent has been consumed.
     */
    var tariffId = -1
    var ofertaVersion = 1

    override fun onInit() {
        // Each event overwrites all tariff fields. Without an activeTariff, enabled and hasTariff
        // become false and displayPhone becomes empty.
        consumeData(AccountSmsTariffEvent::class.java) { event ->
            var tariff = event.tariff

            this.tariffInfo = tariff.activeTariff
            this.phoneNumber = event.accountId
            this.tariffId = tariff.id
            // This is true only when amount is exactly 1, and submitTariff sends it back as 1 or
            // 0.
            this.enabled.a(tariff.activeTariff?.amount == 1)
            this.hasTariff.a(tariff.activeTariff != null)
            this.actions.a(tariff.action)
            this.displayPhone = tariff.activeTariff?.phone?.toString() ?: ""
            val textFormatted: CharSequence = getStringFormatted(
                R.string.sms_tariff_detail_title, tariff.name, tariff.price
            )
            this.title = SpannableString(textFormatted).apply { d.a(this) }

        }
    }

    fun isInputValid(): Boolean {
        val emptyError = this.getStringById(R.string.error_empty_field)
        var phoneValid = this.getCleanPhone().let {
            if (it.length == 0) {
                this.phoneError.a(emptyError)
                return@let false
            }
            // For example, "7 912 345 67 89" cleans to 79123456789, which has 11 digits and starts
            // with 7, so it is valid. A wrong format returns false without setting phoneError.
            return@let (it.startsWith("7", true) || it.startsWith("8", true)) && it.length == 11
        }
        // A null action list counts as nothing selected.
        var actionSelected = this.actions.a()?.any { it.selected } ?: false
        if (actionSelected.not()) this.actionError.a(emptyError)
        // Both checks have already run, so both errors can be set by one call.
        return phoneValid and actionSelected
    }

    fun getCleanPhone() = displayPhone.removeSubstring(" ")

    // isUpdate: saving changes of an active tariff, otherwise enabling it
    fun submitTariff(isUpdate: Boolean) {
        // Only the ids of selected actions are sent, and a null list sends an empty one. The
        // fourth body field is always 0.
        EnableSmsTariffTask(requestTag).a(
            EnableSmsTariffRequest(
                phoneNumber, EnableSmsTariffRequestBody(
                    getCleanPhone(),
                    tariffId,
                    if (enabled.a() == true) 1 else 0,
                    0,
                    actions.a()?.filter { it.selected }?.map { it.id } ?: listOf()
                )
            ),
            success = if (isUpdate){
                { doc ->
                    n.a.a.a.a.a(false, loading, this, R.string.changes_saved)
                    prefs.back()
                }
            } else { doc ->
                n.a.a.a.a.a(false, loading, this, R.string.tariff_enabled)
                prefs.back()
            },
            error = if (isUpdate) {
                { error ->
                    n.a.a.a.a.a(false, loading, this, R.string.error_default)
                }
            } else { errObj ->
                loading.a(false)
                // Each non-empty field list is joined with spaces, so ["a", "b"] becomes "a b".
                // Empty lists leave the earlier error unchanged.
                if (errObj.phone.isNotEmpty()) phoneError.a(errObj.phone.joinToString(" "))
                if (errObj.tariffId.isNotEmpty()) tariffIdError.a(errObj.tariffId.joinToString(" "))
                if (errObj.suspect.isNotEmpty()) suspectError.a(errObj.suspect.joinToString(" "))
                if (errObj.action.isNotEmpty()) actionError.a(errObj.action.joinToString(" "))
            }
        )
    }

    override fun onLoadError() {
        loading.a(false)
    }
}
