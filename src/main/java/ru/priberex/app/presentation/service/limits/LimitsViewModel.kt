/*
 * Holds the limit state for a child account and sends limit changes to the server. onInit
 * subscribes to AccountCountEvent, which supplies the starting limit and the account id. setLimit
 * needs that id, and on success writes the server's limit back to limitLiveData.
 */
package ru.priberex.app.presentation.service.limits

import androidx.lifecycle.MutableLiveData
import app.data.notification.AccountCountEvent
import app.network.request.SetLimitCall
import app.presentation.base.BaseViewModel
import ru.priberex.app.R
import ru.priberex.app.data.model.net.service.SetLimitRequest
import ru.priberex.app.data.model.net.service.SetLimitRequestBody
import ru.priberex.app.livedata.SingleLiveEvent

class LimitsViewModel : BaseViewModel() {
    var childAccountId: String? = null

    @JvmField
    val limitLiveData = MutableLiveData<Int>()
    @JvmField
    val limitDialogRequest = MutableLiveData<String>()
    @JvmField
    val resetSuccess = SingleLiveEvent<Boolean>()

    fun setLimit(limit: Int, reset: Boolean) {
        // Before an AccountCountEvent has set childAccountId, this call sends nothing.
        childAccountId?.let { id ->
            SetLimitCall().loadWithCallbacks(
                    SetLimitRequest(id,
                            SetLimitRequestBody(limit)),
                    { limitHolder ->
                        limitLiveData.value = limitHolder.limitAmount
                        // For example, a set that returns limitAmount 500 shows limit_set, while a
                        // reset, or a set that returns 0, shows limit_removed.
                        showToast(getStringById(if (!reset && limitHolder.limitAmount != 0) R.string.limit_set else R.string.limit_removed))
                        // Only a plain set raises closeEvent, so a reset leaves the screen open.
                        if (!reset)
                            closeEvent.call()
                    },
                    { error ->
                        if (error.limitOne.isEmpty())
                            // Shows the default error text when the server sends no limitOne
                            // message, and otherwise shows the first one.
                            showToast(getStringById(R.string.error_default))
                        else
                            showToast(error.limitOne.first())
                    })
        }
    }

    override fun onLoadError() {

    }

    override fun onInit() {
        consumeData(AccountCountEvent::class.java) {
            limitLiveData.value = it.limitAmount
            childAccountId = it.accountId
        }
    }
}
