/*
 * Lets a two-argument lambda such as CancelExitClickRef or OkExitClickRef serve as an Android
 * dialog button listener.
 */
package app.ui.settings.account

import android.content.DialogInterface

/**
 * Adapts a Kotlin function to [DialogInterface.OnClickListener].
 */
internal class DialogClickAdapter(
    private val handler: (DialogInterface?, Int) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, whichButton: Int) {
        // Passes both arguments through unchanged, including a null dialog.
        handler(dialogInterface, whichButton)
    }
}
