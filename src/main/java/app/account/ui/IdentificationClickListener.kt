/*
 * Click listener holding one ChildAdapter; onClick passes neither the view nor any row data on to
 * it.
 */
package app.account.ui

import android.view.View
import app.account.model.AccountItem

/**
 * A tap always calls the adapter's onIdentificationClick, whichever row it came from.
 */
class IdentificationClickListener(
    val childAdapter: ChildAdapter,
    titleId: Int,
    child: AccountItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        childAdapter.onIdentificationClick()
    }
}
