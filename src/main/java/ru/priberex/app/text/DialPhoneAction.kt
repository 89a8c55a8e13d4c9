/*
 * When invoked, opens a dialer with phoneNumber prefilled, for use as a click action.
 */
package ru.priberex.app.text

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.widget.TextView

class DialPhoneAction(
    private val phoneNumber: String,
    private val view: TextView,
    text: SpannableString
): () -> Unit {

    override operator fun invoke() {
        val uri = Uri.parse("tel:$phoneNumber")
        val callIntent = Intent(Intent.ACTION_DIAL, uri)

        // Does nothing when no activity can handle ACTION_DIAL; otherwise offers a chooser.
        if (callIntent.resolveActivity(view.context.packageManager) != null) {
            view.context.startActivity(Intent.createChooser(callIntent, null))
        }
    }
}
