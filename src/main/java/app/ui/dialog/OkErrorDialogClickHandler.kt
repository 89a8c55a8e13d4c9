/*
 * Clears the view model's errorText to null, then dismisses the dialog if one was passed; its type
 * matches DialogClickListener's callback.
 */
package app.ui.dialog

import android.content.DialogInterface

class OkErrorDialogClickHandler(private val viewModel: ErrorMessageViewModel) : (DialogInterface?, Int) -> Unit {
    override fun invoke(p1: DialogInterface?, p2: Int) {
        viewModel.errorText.value = null
        p1?.dismiss()
    }
}
