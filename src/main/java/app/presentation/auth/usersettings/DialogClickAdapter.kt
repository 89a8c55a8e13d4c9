/*
 * Wraps a Kotlin function as a DialogInterface.OnClickListener, forwarding each click's dialog and
 * button index to it unchanged.
 */
package app.presentation.auth.usersettings

import android.content.DialogInterface

class DialogClickAdapter(
    val function: (DialogInterface?, Int) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, whichButton: Int) {
        function(dialogInterface, whichButton)
    }
}
