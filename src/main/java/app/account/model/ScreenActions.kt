/*
 * Bundles a screen's callbacks: four take no argument, transactionDetailAction takes a transaction
 * id and holdsAction takes an account id string.
 */
package app.account.model

class ScreenActions(
        @JvmField
        val backAction: () -> Unit,
        @JvmField
        val qrCodeAction: () -> Unit,
        @JvmField
        val replenishAction: () -> Unit,
        @JvmField
        val serviceAction: () -> Unit,
        val transactionDetailAction: (id: Int) -> Unit,
        @JvmField
        val holdsAction: (accountId: String) -> Unit

)
