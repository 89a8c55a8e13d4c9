/*
 * Adapts a two-argument lambda to DialogInterface.OnClickListener, forwarding the dialog and the
 * button unchanged.
 */
package app.account.ui

import android.content.DialogInterface

class DialogClickListener(val callback: (DialogInterface, Int) -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, whichButton: Int) { callback(dialogInterface, whichButton) }
}
