/*
 * Adapts a two-argument lambda to a dialog click listener, forwarding the dialog and the button
 * index.
 */
package app.childdetail

import android.content.DialogInterface

class DialogClickListener(val callback: (DialogInterface, Int) -> Unit): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback(dialog, which)
    }
}
