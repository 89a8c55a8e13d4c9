/*
 * Holds the recovery form's inputs, one LiveData error per field where an empty string means no
 * error, and the loading flag that the handlers clear. Incoming GuIdEvent data sets eventType and
 * receivedGuId.
 */
package app.passwordrecovery

import androidx.lifecycle.MutableLiveData
import app.presentation.base.BaseViewModel
import ru.priberex.app.R
import ru.priberex.app.text.removeSubstring

class PasswordRecoveryViewModel : BaseViewModel() {

  @JvmField
  var loading = false

  var firstName = ""
  var lastName = ""
  @JvmField
  var guIdInput = ""
  @JvmField
  var confirmPassword = ""
  @JvmField
  var password = ""
  @JvmField
  var phone = ""
  @JvmField
  var email = ""

  @JvmField
  val phoneError = MutableLiveData("")
  @JvmField
  val emailError = MutableLiveData("")
  @JvmField
  val guIdError = MutableLiveData("")
  @JvmField
  val passwordError = MutableLiveData("")
  @JvmField
  val confirmPasswordError = MutableLiveData("")

  @JvmField
  val eventType = MutableLiveData(0)
  @JvmField
  var receivedGuId = ""

  override fun onInit() {
    consumeData(GuIdEvent::class.java, false) {
      eventType.value = it.type
      receivedGuId = it.guId
    }
  }

  override fun onLoadError() {
    loading = false
  }

  fun getFullName() = firstName.removeSubstring(" ")

  fun getPhoneNumber() = phone.removeSubstring(" ")

  /**
   * The text argument only decides whether a mismatch can be reported; the comparison uses the
   * fields. For example, password "abc1", confirmPassword "abc" and text "abc" give the not-equal
   * message, and text "" always gives "".
   */
  fun checkPasswordsMatch(text: String) {
    confirmPasswordError.setValue(
        if (text.isNotEmpty() && this.password != confirmPassword) {
          getStringById(R.string.not_equal_passwords)
        } else "")
  }
}
