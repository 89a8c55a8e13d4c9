/*
 * Ends loading after a failed guId check and puts the first guId message under its field; an empty
 * list keeps the old one.
 */
package app.passwordrecovery

import ru.priberex.app.data.model.net.user.passwrodrecovery.CheckGUIDError

class CheckGuIdErrorHandler(private val viewModel: PasswordRecoveryViewModel) : (CheckGUIDError) -> Unit {
  override fun invoke(error: CheckGUIDError) {
    viewModel.loading = false
    if (error.guId.isNotEmpty()) viewModel.guIdError.value = error.guId.first()
  }
}
