/*
 * Wraps a Kotlin lambda as a DialogInterface.OnClickListener and passes it the dialog and the
 * index of the pressed button.
 */
package app.presentation.smstariffs

import android.content.DialogInterface

class FunctionClickListener(val action: (DialogInterface?, Int) -> Unit) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        action(dialog, which)
    }
}
