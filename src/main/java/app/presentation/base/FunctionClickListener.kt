/*
 * Adapts a Kotlin function to DialogInterface.OnClickListener, passing each click's dialog and
 * button index straight through.
 */
package app.presentation.base

import android.content.DialogInterface

class FunctionClickListener(val function: (DialogInterface?, Int) -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, whichButton: Int) {
        function(dialogInterface, whichButton)
    }
}
