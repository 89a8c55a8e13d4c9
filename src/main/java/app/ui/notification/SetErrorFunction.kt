/*
 * Lambda that shows the given text as the layout's error; null clears it.
 */
package app.ui.notification

import com.google.android.material.textfield.TextInputLayout

class SetErrorFunction(private val layout: TextInputLayout) : (CharSequence?)->Unit{
    override fun invoke(p1: CharSequence?) {
        layout.error = p1
    }
}
