package app.passwordrecovery

import m.o.o_2
import app.presentation.base.BaseViewModel
import ru.priberex.app.R
import ru.priberex.app.text.removeSubstring

class PasswordRecoveryViewModel : BaseViewModel() {

  var loading = false

  var firstName = ""
  var lastName = ""
  var guIdInput = ""
  var confirmPassword = ""
  var password = ""

  val phoneError = o_2("")
  val emailError = o_2("")
  val guIdError = o_2("")
  val passwordError = o_2("")
  val confirmPasswordError = o_2("")

  val eventType = o_2(0)
  var receivedGuId = ""

  /**
   * Fills eventType and receivedGuId from the GuIdEvent sent by the success handlers.
   */
  override fun onInit() {
    consumeData(GuIdEvent::class.java, false) {
      eventType.a(it.type)
      receivedGuId = it.guId
    }
  }

  override fun onLoadError() {
    loading = false
  }

  /**
   * Built from firstName alone; lastName is not used.
   */
  fun getFullName() = firstName.removeSubstring(" ")

  /**
   * Empty text clears the error; otherwise the stored fields, not text, are compared.
   */
  fun checkPasswordsMatch(text: String) {
    confirmPasswordError.a(
        if (text.isNotEmpty() && this.password != confirmPassword) {
          getStringById(R.string.not_equal_passwords)
        } else "")
  }
}
