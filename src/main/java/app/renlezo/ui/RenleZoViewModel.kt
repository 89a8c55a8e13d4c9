package app.renlezo.ui

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import app.data.notification.AccountSmsTariffCountEvent
import app.data.notification.ActiveSmsTariff
import app.net.smstariff.EnableSmsTariffTask
import app.presentation.base.BaseViewModel
import app.ui.spannable.SpannableHelper
import ru.priberex.app.text.checkValidPhoneNumber
import ru.priberex.app.text.removeSubstring
import ru.priberex.app.R
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequest
import ru.priberex.app.data.model.net.smstariffs.EnableSmsTariffRequestBody

/**
 * State of the offline SMS tariff screen. It is enabled exactly when the account has an active
 * tariff.
 */
class RenleZoViewModel : BaseViewModel() {

    var tariff: ActiveSmsTariff? = null
    var childAccountId = ""
    /**
     * Stays -1 until the tariff event arrives.
     */
    var selectedTariffId = -1
    @JvmField
    var title: CharSequence = ""
    @JvmField
    var phoneNumber = ""
    @JvmField
    var sendHour = ""
    @JvmField
    var isEnabled = MutableLiveData(false)
    var timeZone = MutableLiveData<Int>()
    @JvmField
    val phoneError = MutableLiveData("")
    @JvmField
    val tariffIdError = MutableLiveData("")
    @JvmField
    val sendTimeError = MutableLiveData("")
    @JvmField
    val serverError = MutableLiveData<String>()
    @JvmField
    val saveChangesRequest = MutableLiveData<Boolean>()
    @JvmField
    var progress = MutableLiveData(false)
    var saveButtonShown = MutableLiveData(false)
    var offertaId = 1
    var tag = "renleZoTag"

    override fun onInit() {
        // fill the screen state from the account's tariff event
        consumeData(AccountSmsTariffCountEvent::class.java) { accountWithCount ->
            val tariff = accountWithCount.smsTariff
            this.tariff = tariff.activeTariff
            this.childAccountId = accountWithCount.accountId
            this.selectedTariffId = tariff.id
            this.isEnabled.value = tariff.activeTariff != null
            // The time zone takes the event's mskOffset value.
            this.timeZone.value = accountWithCount.mskOffset
            this.phoneNumber = tariff.activeTariff?.phone?.toString().orEmpty()
            // Pads a one-digit hour, so "7" becomes "07". Without an active tariff the hour is
            // "00".
            this.sendHour = tariff.activeTariff?.sendTime?.let {
                if (it.length == 1) "0$it" else it
            } ?: "00"
            this.title = SpannableString(getStringFormatted(R.string.sms_tariff_detail_title, tariff.name, tariff.price)).apply {
                SpannableHelper.applyStyle(this)
            }
        }
    }

    override fun onLoadError() {
        progress.value = false
    }

    fun isInputValid(): Boolean {
        val emptyErrorMsg = getStringById(R.string.error_empty_field)

        // After spaces are removed, the phone must be 11 characters starting with 7 or 8, e.g. "8
        // 900 123 45 67". Only an empty number gets an error message.
        val isPhoneNumberValid = with(getNormalizedPhone()) {
            if (isEmpty()) {
                phoneError.value = emptyErrorMsg
                false
            } else {
                (startsWith("7", true) || startsWith("8", true)) && length == 11
            }
        }

        // Both checks always run, so the phone and time errors can appear together.
        val isSendTimeValid = sendHour.validateHours { sendTimeError.value = emptyErrorMsg }
        return isPhoneNumberValid && isSendTimeValid
    }

    /** Shows the phone error while the number is not 11 digits starting with 7 or 8. */
    fun validatePhone(phone: String) {
        if (!phone.checkValidPhoneNumber()) phoneError.value = getStringById(R.string.error_wrong_phone_number)
    }

    /** Shows the send time error while the hour is not one or two digits below 24. */
    fun validateSendTime(hour: String) {
        if (!hour.validateHours(null)) sendTimeError.value = getStringById(R.string.error_wrong_send_time)
    }

    /**
     * Removes space chars from the phone number
     */
    fun getNormalizedPhone(): String {
        return phoneNumber.removeSubstring(" ")
    }

    /**
     * Validates the hour from the string
     * If it's empty call onEmpty function. Possible usage - show error
     * to the user
     */
    private fun String.validateHours(onEmpty: (() -> Unit)?): Boolean = when {
        // Only an empty hour triggers onEmpty; other failures are silent.
        isEmpty() -> {
            onEmpty?.invoke()
            false
        }
        length > 2 -> false
        // Accepts hours 0 to 23, so "7" and "07" both pass.
        toInt() >= 24 -> false
        else -> true
    }

    /**
     * Sends the enable tariff request. On success shows a message and goes back,
     * on error shows the error message or the field errors
     */
    fun saveTariff(savingChanges: Boolean) {
        // An empty hour is sent as 0.
        val tariffRequestInfo = EnableSmsTariffRequestBody(
            getNormalizedPhone(),
            selectedTariffId,
            0,
            if (sendHour.isEmpty()) 0 else sendHour.toInt(),
            emptyList()
        )
        EnableSmsTariffTask(tag).loadWithCallbacks(
            EnableSmsTariffRequest(childAccountId, tariffRequestInfo),
            {
                progress.value = false
                // savingChanges picks the success message; the screen closes in both cases.
                if (savingChanges) showMessage(R.string.changes_saved)
                else showMessage(R.string.tariff_enabled)

                eventHandler.back()
            }, {
                // When saving changes, any failure shows the generic error. When enabling, the
                // first server message for each field goes to that field.
                if (savingChanges) {
                    progress.value = false
                    showMessage(R.string.error_default)
                } else {
                    // Inside with, value is progress.value.
                    with(progress) {
                        value = false
                        if (it.phone.isNotEmpty())
                            phoneError.value = it.phone.first()
                        if (it.tariffId.isNotEmpty())
                            tariffIdError.value = it.tariffId.first()
                        if (it.sendTime.isNotEmpty())
                            sendTimeError.value = it.sendTime.first()
                    }
                }
            }
        )
    }
}
