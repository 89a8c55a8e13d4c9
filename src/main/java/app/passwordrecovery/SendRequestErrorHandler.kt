/*
 * Maps a failed code-send response onto the form: loading ends, and the first phone message and
 * the first email message each go to their own error field.
 */
package app.passwordrecovery

import ru.priberex.app.data.model.net.user.passwrodrecovery.SendGUIDCodeError

class SendRequestErrorHandler(private val viewModel: PasswordRecoveryViewModel) : (SendGUIDCodeError) -> Unit {
  override fun invoke(error: SendGUIDCodeError) {
    viewModel.loading = false
    if (error.phoneNumber.isNotEmpty()) viewModel.phoneError.value = error.phoneNumber.first()
    if (error.email.isNotEmpty()) viewModel.emailError.value = error.email.first()
  }
}
