/*
 * Holds the screen state for one child account's SMS tariff and sends the request that enables or
 * updates that tariff. onInit fills the fields from an AccountSmsTariffEvent, so tariffId,
 * childAccountId and actions only hold real values after that event arrives. The fragment and the
 * helper classes observe the LiveData fields. The dialog actions set loading and then call
 * submitTariff. Its callbacks clear loading, then either show a message and call
 * eventHandler.back(), or put the server's field errors into the error LiveData fields.
 */
package app.presentation.smstariffs

import android.text.SpannableString
import android.widget.CompoundButton
import app.data.notification.AccountSmsTariffEvent
import app.data.notification.ActiveSmsTariff
import app.net.smstariff.EnableSmsTariffTask
import app.presentation.base.BaseViewModel
import app.sms.tariffs.SmsAction
import androidx.lifecycle.MutableLiveData
import app.ui.spannable.SpannableHelper
import ru.priberex.app.R
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequest
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequestBody
import ru.priberex.app.text.checkValidPhoneNumber
import ru.priberex.app.text.removeSubstring

class OnlineTariffViewModel : BaseViewModel() {
    @JvmField
    var tariffInfo: ActiveSmsTariff? = null
    @JvmField
    var title: CharSequence = ""
    @JvmField
    var displayPhone = ""
    @JvmField
    var requestTag = "onlineTariffTag"
    @JvmField
    var enabled: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var hasTariff: MutableLiveData<Boolean> = MutableLiveData(false)
    var actions = MutableLiveData<List<SmsAction>>()
    @JvmField
    val phoneError = MutableLiveData<String>("")
    @JvmField
    val tariffIdError = MutableLiveData<String>("")
    @JvmField
    val suspectError = MutableLiveData<String>("")
    @JvmField
    val actionError = MutableLiveData<String>("")
    @JvmField
    val message = MutableLiveData<String>()
    @JvmField
    val saveChangesRequest = MutableLiveData<Boolean>()
    @JvmField
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)
    var saveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var childAccountId = ""
    /**
     * Stays -1 until onInit copies the id from the event. Both submitTariff and the disable
     * request send whatever value is held here.
     */
    var tariffId = -1
    var ofertaVersion = 1

    override fun onInit() {
        consumeData(AccountSmsTariffEvent::class.java) { event ->
            var tariff = event.smsTariff

            this.tariffInfo = tariff.activeTariff
            this.childAccountId = event.accountId
            this.tariffId = tariff.id
            // True only when an active tariff exists and its suspended field equals 1. Without an
            // active tariff it is false.
            this.enabled.value = tariff.activeTariff?.suspended == 1
            this.hasTariff.value = tariff.activeTariff != null
            this.actions.value = tariff.action
            // A missing tariff or phone leaves an empty string, so isInputValid reports an empty
            // field.
            this.displayPhone = tariff.activeTariff?.phone?.toString() ?: ""
            val textFormatted: CharSequence = getStringFormatted(
                R.string.sms_tariff_detail_title, tariff.name, tariff.price
            )
            // The formatted text is copied into a SpannableString so that
            // SpannableHelper.applyStyle has a spannable object to style.
            this.title = SpannableString(textFormatted).apply { SpannableHelper.applyStyle(this) }

        }
    }

    fun isInputValid(): Boolean {
        val emptyError = this.getStringById(R.string.error_empty_field)
        // An empty phone sets the empty-field error and fails. Otherwise the phone passes only
        // with 11 characters that start with 7 or 8. For example, 79001234567 passes and
        // 9001234567 fails on length. A wrong number that is not empty sets no error here.
        var phoneValid = this.getCleanPhone().let {
            if (it.length == 0) {
                this.phoneError.value = emptyError
                return@let false
            }
            return@let (it.startsWith("7", true) || it.startsWith("8", true)) && it.length == 11
        }
        var actionSelected = this.actions.value?.any { it.selected } ?: false
        // A null action list counts as no action selected.
        if (actionSelected.not()) this.actionError.value = emptyError
        return phoneValid and actionSelected
    }

    fun getCleanPhone() = displayPhone.removeSubstring(" ")

    // isUpdate: saving changes of an active tariff, otherwise enabling it
    fun submitTariff(isUpdate: Boolean) {
        // The body holds the cleaned phone, tariffId, 1 or 0 from enabled (null gives 0), a
        // constant 0, and the ids of the selected actions, which is an empty list when actions is
        // null.
        EnableSmsTariffTask(requestTag).loadWithCallbacks(
            EnableSmsTariffRequest(
                childAccountId, EnableSmsTariffRequestBody(
                    getCleanPhone(),
                    tariffId,
                    if (enabled.value == true) 1 else 0,
                    0,
                    actions.value?.filter { it.selected }?.map { it.id } ?: listOf()
                )
            ),
            action = if (isUpdate){
                { doc ->
                    loading.value = false
                    showMessage(R.string.changes_saved)
                    eventHandler.back()
                }
            } else { doc ->
                loading.value = false
                showMessage(R.string.tariff_enabled)
                eventHandler.back()
            },
            errorAction = if (isUpdate) {
                { error ->
                    loading.value = false
                    // When an update fails, only a generic message is shown, and no per-field
                    // errors are set.
                    showMessage(R.string.error_default)
                }
            } else { errObj ->
                loading.value = false
                // Each server error list that is not empty is joined with spaces into its field's
                // LiveData, so ["bad", "format"] shows "bad format". Empty lists leave earlier
                // errors in place.
                if (errObj.phone.isNotEmpty()) phoneError.value = errObj.phone.joinToString(" ")
                if (errObj.tariffId.isNotEmpty()) tariffIdError.value = errObj.tariffId.joinToString(" ")
                if (errObj.suspect.isNotEmpty()) suspectError.value = errObj.suspect.joinToString(" ")
                if (errObj.action.isNotEmpty()) actionError.value = errObj.action.joinToString(" ")
            }
        )
    }

    /**
     * Clears loading when the base class reports a load error.
     */
    override fun onLoadError() {
        loading.value = false
    }

    /** Shows the phone error while the number is not 11 digits starting with 7 or 8. */
    fun validatePhone(phone: String) {
        if (!phone.checkValidPhoneNumber()) phoneError.value = getStringById(R.string.error_wrong_phone_number)
    }

    /** The switch is on while the tariff runs, so unchecking it marks the tariff paused. */
    fun onSuspectClick(button: CompoundButton?, checked: Boolean) {
        enabled.value = !checked
    }
}
