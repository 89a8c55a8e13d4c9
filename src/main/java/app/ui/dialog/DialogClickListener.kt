/*
 * Adapts a Kotlin lambda to OnClickListener, passing the dialog and clicked index on unchanged.
 */
package app.ui.dialog

import android.content.DialogInterface

class DialogClickListener(private val callback: (DialogInterface?, Int) -> Unit): DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        callback(p0, p1)
    }
}
