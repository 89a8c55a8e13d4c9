/*
 * Sets each emitted value as the input layout's error text; null removes the error.
 */
package app.renlezo.ui

import com.google.android.material.textfield.TextInputLayout

internal class SetErrorFromSequence(private val layout: TextInputLayout) : (CharSequence?) -> Unit {
    override fun invoke(error: CharSequence?) {
        layout.error = error
    }
}
