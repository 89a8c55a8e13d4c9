/*
 * Holds account screen state: a logging-out flag, the user's name and email, observable error and
 * status texts, and an authorization flag. On init it consumes AccountOperation data to set that
 * flag, and a load error resets loggingOut.
 */
package app.ui.settings.account

import app.account.model.AccountOperation
import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class AccountViewModel : BaseViewModel() {

    @JvmField
    internal var loggingOut = false
    @JvmField
    internal var userName = ""
    @JvmField
    internal var userEmail = ""

    @JvmField
    internal val accountError = MutableLiveData("")
    @JvmField
    internal val statusMessage = MutableLiveData("")

    /**
     * Has no initial value, so observers receive nothing until an AccountOperation is consumed.
     */
    internal val isAuthorized = MutableLiveData<Boolean>()

    override fun onInit() {
        // The when has no else branch, so the compiler requires these two subtypes to cover every
        // AccountOperation.
        consumeData(AccountOperation::class.java) { operation ->
            isAuthorized.setValue(
                when (operation) {
                    is AccountOperation.OpenOperation -> false
                    is AccountOperation.ClosedOperation -> true
                }
            )
        }
    }

    override fun onLoadError() {
        loggingOut = false
    }

    companion object {

        /**
         * RevokeResultHandler imports this to read resource strings through the view model's
         * context.
         */
        @JvmStatic
        fun AccountViewModel.getString(id: Int): String = context.getString(id)
    }
}
