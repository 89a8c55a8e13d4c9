package app.account.model

/**
 * Screen callbacks. Transaction detail takes an Int id; holds take a String account id.
 */
class ScreenActions(
        val backAction: () -> Unit,
        val qrCodeAction: () -> Unit,
        val replenishAction: () -> Unit,
        val serviceAction: () -> Unit,
        val transactionDetailAction: (id: Int) -> Unit,
        val holdsAction: (accountId: String) -> Unit

)
