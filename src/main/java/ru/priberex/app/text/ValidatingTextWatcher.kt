/*
 * Shows errorMessage on the surrounding TextInputLayout when validator rejects the text, checking
 * one second after the last edit. Each edit first clears the error and cancels the previous check,
 * so errors appear only after typing pauses.
 */
package ru.priberex.app.text

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ValidatingTextWatcher(
    private val input: TextInputEditText,
    private val validator: (String) -> Boolean,
    private val errorMessage: String
) : TextWatcher {
    /** The check posted by the last edit; only it is cancelled by the next one. */
    private var pending: Runnable? = null

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        (input.parent.parent as? TextInputLayout)?.error = ""

        // Nothing is posted while the view has no handler.
        input.handler?.let {
            input.removeCallbacks(pending)
            if (editable.isNullOrEmpty()) return

            pending = Runnable {
                (input.parent.parent as? TextInputLayout)
                    ?.error = if (validator(editable.toString())) "" else errorMessage
            }.also { check -> input.postDelayed(check, 1000) }
        }
    }
}
