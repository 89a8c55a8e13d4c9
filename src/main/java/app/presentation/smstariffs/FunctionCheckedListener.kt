/*
 * Wraps a Kotlin lambda as a CompoundButton.OnCheckedChangeListener and passes it the button and
 * the new checked state on each toggle.
 */
package app.presentation.smstariffs

import android.widget.CompoundButton

class FunctionCheckedListener(private val action: (CompoundButton?, Boolean?) -> Unit) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        action(buttonView, isChecked)
    }

}
