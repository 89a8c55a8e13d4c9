package app.ui.settings.account

import ru.priberex.app.data.model.net.child.AddChildError

/**
 * Handles child creation errors.
 *
 * Resets [AccountViewModel.loggingOut] and puts the first [AddChildError.account] error
 * into [AccountViewModel.accountError].
 */
internal class AddChildErrorRef(
    private val viewModel: AccountViewModel
) : (AddChildError) -> Unit {

    override fun invoke(e: AddChildError) {
        viewModel.loggingOut = false
        // Only the first account error is shown. An empty list leaves accountError unchanged.
        if (e.account.isNotEmpty()) viewModel.accountError.value = e.account.first()
    }
}
