/*
 * Writes each emitted text into a TextInputLayout as its error. Null or empty text hides the
 * error.
 */
package app.presentation.smstariffs

import com.google.android.material.textfield.TextInputLayout

class SetErrorReference(private val layout: TextInputLayout) : Function1<CharSequence?, Unit> {
    override fun invoke(p1: CharSequence?) {
        layout.error = p1
    }
}
