/*
 * Wraps a plain (DialogInterface, Int) lambda as a dialog button listener and forwards each click
 * to it.
 */
package ru.priberex.app.presentation.service.limits

import android.content.DialogInterface

class DialogClickListener (private val callback: (DialogInterface, Int) -> Unit): DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, whichButton: Int) {
        callback(dialogInterface, whichButton)
    }
}
