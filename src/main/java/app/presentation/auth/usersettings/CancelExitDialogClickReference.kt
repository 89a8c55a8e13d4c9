package app.presentation.auth.usersettings

import android.content.DialogInterface

class CancelExitDialogClickReference(
    private val receiver: UserSettingsViewModel,
) : (DialogInterface?, Int) -> Unit {
    override fun invoke(di: DialogInterface?, i: Int) {
        // A null dialog is ignored, and no view model state is changed.
        di?.dismiss()
    }
}
