/*
 * Keeps the send-time field at two hour digits and mirrors a "00:00" mask in a separate hint field
 * behind it. After each edit, the typed text is copied into the hint and painted transparent, so
 * only the untyped rest of the mask shows. Then the editable itself is padded or trimmed. Changing
 * the editable inside afterTextChanged fires this watcher again, which reruns the logic on the new
 * text.
 */
package app.renlezo.ui

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.R
import ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment

internal class SendTimeTextWatcher(
    private val fragment: RenleZoFragment,
    private val sendTimeInput: TextInputEditText,
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, changeStart: Int, oldLength: Int, newLength: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, changeStart: Int, oldLength: Int, newLength: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            // hint shows the typed part transparent, followed by the rest of the "00:00" mask
            val text = editable.toString()
            // For example, "05" becomes "05:00", while empty or three-char text gets the full
            // "00:00" appended.
            val maskRest = when (text.length) {
                1 -> "0:00"
                2 -> ":00"
                else -> "00:00"
            }
            val spannableString = SpannableString(text + maskRest)
            val transparentColor = sendTimeInput.context.getColor(android.R.color.transparent)
            spannableString.setSpan(
                ForegroundColorSpan(transparentColor),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fragment.requireView().requireViewById<TextInputEditText>(R.id.offline_tariff_send_time_hint_et)
                .setText(spannableString)

            // pad a single digit with a leading zero
            when (text.length) {
                // Typing "5" becomes "05", and the re-entered watcher then sees a length of 2.
                1 -> editable.insert(0, "0")
                // For example, "053" becomes "53", while "123" becomes "12".
                3 -> {
                    // keep two digits: drop the leading zero, or else drop the last typed char
                    if (text.first() != '0') editable.delete(editable.length - 1, editable.length)
                    else editable.delete(0, 1)
                }
            }
        }
    }
}
