/*
 * Turns a billing check error into a toast that shows its values joined with ", ", so [a, b] gives
 * "a, b". When there are no values, it shows the default error text instead.
 */
package app.account.ui

import ru.priberex.app.R
import app.account.BillingCheckError

class BillingErrorHandler(
        private val viewModel: ChildListViewModel
) : (BillingCheckError) -> Unit {
    
    override fun invoke(p1: BillingCheckError) {
        viewModel.showToast(if (p1.values.isNotEmpty()) p1.values.joinToString() else viewModel.getStringById(R.string.error_default))
    }
}
