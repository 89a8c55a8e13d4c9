/*
 * Loads a child account's service settings and exposes them as LiveData for a service screen.
 * onInit first clears the flags, then reads ChildInfoEvent for the account id, name, SMS state and
 * offset. It then sends notification, limit and SMS offer status requests for that id. All three
 * requests share one tag, which onLoadEnd uses to mark the content as loaded.
 */
package ru.priberex.app.presentation.service.service

import androidx.lifecycle.MutableLiveData
import app.data.notification.ChildInfoEvent
import app.presentation.base.BaseViewModel
import app.service.LimitStatusCall
import app.service.NotificationStatusCall
import app.service.SmsStatusCall
import ru.priberex.app.R
import ru.priberex.app.data.model.net.service.LimitStatusRequest
import ru.priberex.app.data.model.net.service.NotificationStatusRequest
import ru.priberex.app.data.model.net.service.SmsOfferStatusRequest

class ServiceViewModel : BaseViewModel() {
    /**
     * This value is passed to each status call and compared in onLoadEnd, so changing it in only
     * one place stops contentLoaded from being set.
     */
    val tag = "serviceTag"
    @JvmField
    var notificationEmail = ""
    @JvmField
    var childAccountId: String? = null
    /**
     * This stays 0 until a ChildInfoEvent supplies the offset.
     */
    @JvmField
    var mskOffset = 0
    /**
     * This stays null until a limit status response arrives, and onInit does not clear it.
     */
    @JvmField
    var limitValue: Int? = null

    @JvmField
    val contentLoaded = MutableLiveData(false)
    @JvmField
    val notificationEnabled = MutableLiveData(false)
    @JvmField
    val smsOfferLoaded = MutableLiveData(false)
    @JvmField
    val limitEnabled = MutableLiveData(false)
    @JvmField
    val serviceEnabled = MutableLiveData(false)
    /**
     * Only a successful SMS status response sets this, and onInit does not reset it, so it can
     * carry over from an earlier load.
     */
    @JvmField
    val smsOfferPaused = MutableLiveData(false)
    @JvmField
    val smsOfferMessage = MutableLiveData<String?>()
    @JvmField
    val serviceMessage = MutableLiveData("")

    override fun onLoadEnd(tag: String) {
        // All three requests below share this tag, so any of them finishing sets contentLoaded.
        if (tag == this.tag)
            contentLoaded.value = true
    }

    override fun onInit() {
        // Clears the state from the last load before requesting again.
        contentLoaded.value = false
        notificationEnabled.value = false
        smsOfferLoaded.value = false
        limitEnabled.value = false
        smsOfferMessage.value = null

        // The requests below need the id from this event; without one, none are sent.
        consumeData(ChildInfoEvent::class.java) {
            childAccountId = it.accountId
            serviceEnabled.value = it.smsOn
            serviceMessage.value = it.childName
            mskOffset = it.mskOffset
        }

        childAccountId?.let { id ->
            NotificationStatusCall(tag)
                    .loadWithCallbacks(NotificationStatusRequest(id),
                    { statusHolder ->
                        notificationEnabled.value = statusHolder.enabled
                        // On failure the email from an earlier response is kept.
                        notificationEmail = statusHolder.email
                    },
                    {
                        // On failure the switch shows as off.
                        notificationEnabled.value = false
                    })

            LimitStatusCall(tag)
                .loadWithCallbacks(LimitStatusRequest(id),
                        { statusHolder ->
                            limitEnabled.value = statusHolder.limitAmount != 0
                            limitValue = statusHolder.limitAmount
                        },
                        {
                            // Failure shows the limit as off and keeps the previous limitValue.
                            limitEnabled.value = false
                        })

            SmsStatusCall(tag)
                .loadWithCallbacks(SmsOfferStatusRequest(id),
                        { activeSmsTariff ->
                            smsOfferPaused.value = activeSmsTariff.suspended == 1
                            // When suspended equals 1, the paused text replaces the server status;
                            // any other value shows the status as sent.
                            smsOfferMessage.value =
                                    if (activeSmsTariff.suspended == 1)
                                        getStringById(R.string.paused)
                                    else
                                        activeSmsTariff.status
                            smsOfferLoaded.value = true
                        },
                        {
                            // On failure smsOfferMessage keeps the value from before.
                            smsOfferLoaded.value = false
                        })
        }
    }

}
