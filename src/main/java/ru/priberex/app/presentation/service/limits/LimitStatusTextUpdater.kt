/*
 * Writes a whole-number limit into the fragment's one-buy status TextView, packaged as an (Int) ->
 * Unit function object so it can be passed as an observer callback.
 */
package ru.priberex.app.presentation.service.limits

import android.widget.TextView
import ru.priberex.app.R
import ru.priberex.app.presentation.service.limits.LimitsFragment
import java.util.Locale

class LimitStatusTextUpdater (private val fragment: LimitsFragment): (Int) -> Unit {
    /**
     * 0 shows the prompt text instead of an amount.
     */
    override fun invoke(value: Int) {
        // requireView throws when the fragment has no view, so this must only run while its view
        // exists; for example 150 shows as 150.00.
        fragment.requireView().requireViewById<TextView>(R.id.limits_one_buy_status_tv).text =
                if (value == 0)
                    fragment.getString(R.string.tune)
                else
                    String.format(Locale.ENGLISH, "%.02f", value.toFloat())
    }
}
