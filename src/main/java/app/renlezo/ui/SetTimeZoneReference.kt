/*
 * Observer that forwards each time zone value, possibly null, to the fragment's updateTimeZone
 * helper.
 */
package app.renlezo.ui

import ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment

internal class SetTimeZoneReference(private val fragment: RenleZoFragment) : (Int?) -> Unit {
    override fun invoke(timeZone: Int?) {
        RenleZoFragment.updateTimeZone(fragment, timeZone)
    }
}
