/*
 * Adapts a Kotlin function to DialogInterface.OnClickListener, so the dialogs can take function
 * objects as button callbacks.
 */
package app.renlezo.ui

import android.content.DialogInterface

class FunctionClickListener(val callback: (DialogInterface, Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback(dialog!!, which)
    }
}
