/*
 * Dialog click callback that just dismisses the clicked dialog, doing nothing when the dialog
 * reference is null.
 */
package app.presentation.auth.usersettings

import android.content.DialogInterface

class CancelExitDialogClickReference(
    private val receiver: UserSettingsViewModel,
) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface?, whichButton: Int) {
        dialogInterface?.dismiss()
    }
}
