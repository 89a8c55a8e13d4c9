/*
 * Adapts a four-argument lambda to DatePickerDialog's listener, passing the view, year, zero-based
 * month and day through unchanged.
 */
package app.childdetail

import android.app.DatePickerDialog
import android.widget.DatePicker

class DateSetListener(val callback: (DatePicker, Int, Int, Int) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        callback.invoke(view, year, month, day)
    }
}
