/*
 * Calls back with an input's text once edits pause for delayMillis, and clears the surrounding
 * TextInputLayout's error on every edit. Each edit cancels the previously posted run, so typing
 * "a", "ab", "abc" in quick succession yields one callback with "abc".
 */
package ru.priberex.app.text

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DebouncedTextWatcher(
    private val input: TextInputEditText,
    private val callback: (String) -> Unit,
    private val delayMillis: Long
) : TextWatcher {
    /** The check posted by the last edit; only it is cancelled by the next one. */
    private var pending: Runnable? = null

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        (input.parent.parent as? TextInputLayout)?.error = ""

        input.handler?.let {
            input.removeCallbacks(pending)
            // Emptied text cancels any pending callback and posts none.
            if (editable.isNullOrEmpty()) return

            pending = Runnable {
                callback(editable.toString())
            }.also { check -> input.postDelayed(check, delayMillis) }
        }
    }
}
