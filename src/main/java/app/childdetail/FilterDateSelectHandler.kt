/*
 * Turns a picked date into the view model's year-month-day filter and reloads the items only when
 * that text changes.
 */
package app.childdetail

import android.widget.DatePicker

class FilterDateSelectHandler(private val presenter: ChildDetailViewModel) : Function4<DatePicker, Int, Int, Int, Unit> {
    override fun invoke(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, and nothing is zero-padded. Month 2, day 5 becomes
        // "<year>-3-5".
        val month = monthOfYear + 1
        if (presenter.filterDate.value != "" + year + "-" + month + "-" + dayOfMonth) {
            presenter.filterDate.value = "" + year + "-" + month + "-" + dayOfMonth
            presenter.resetItems()
        }
    }
}
