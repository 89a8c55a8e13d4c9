/*
 * Backs the notification email settings form. onInit fills notificationId, notifyEnabled and the
 * email fields from an AccountEmailEvent, and setNotification posts the chosen address and type
 * with NotificationSetCall. Success navigates back through eventHandler; failure puts the first
 * email error into errorEmail. Until the event arrives notificationId is null and setNotification
 * sends nothing.
 */
package app.ui.notification

import app.data.notification.AccountEmailEvent
import app.data.notification.NotificationStatus
import app.network.request.NotificationSetCall
import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import ru.priberex.app.data.model.net.service.NotificationError
import ru.priberex.app.data.model.net.service.NotificationSetBody
import ru.priberex.app.data.model.net.service.NotificationSetRequest

class NotificationSettingsViewModel : BaseViewModel() {

    var notificationId : String? = null

    @JvmField
    val email = MutableLiveData<String>()

    @JvmField
    val notifyEnabled = MutableLiveData(false)

    val errorEmail = MutableLiveData<String>()

    // пока никак не используется
    val type = 1

    var emailAddress = ""

    // type 0 sends the stored address, any other type the entered one
    fun setNotification(notifyType: Int){
        notificationId?.let {
            // With type 0 the address kept from the event is sent even if the field was edited;
            // with any other type a null field value returns from setNotification without a
            // request.
            val notifyEmailValue = when(notifyType){
                0 -> emailAddress
                else -> email.value ?: return
            }
            val requestBody = NotificationSetRequest(it, NotificationSetBody(notifyEmailValue, notifyType))
            NotificationSetCall().loadWithCallbacks(requestBody, { _: NotificationStatus ->
                eventHandler.back()
            }, { error: NotificationError ->
                errorEmail.value = error.email.firstOrNull()
            })
        }
    }

    override fun onInit() {
        consumeData(AccountEmailEvent::class.java) {
            notificationId = it.accountId
            notifyEnabled.value = it.notify
            if (it.email.isNotEmpty()) {
                emailAddress = it.email
                email.value = it.email
            }
        }
    }
}
