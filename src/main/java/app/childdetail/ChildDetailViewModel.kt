/*
 * Backs the child account screen. onInit reads an AccountDetailsRequest and starts the details,
 * transaction type and first page calls under the firstLoad tag, plus a QR code call.
 * paginatedItems feeds items: the AccountItem header at index 0, the TitledItem at 1, then
 * transaction rows appended page by page. onLoadEnd rebuilds the header and resets the filters,
 * resetItems restarts paging, and screenActions turn taps into eventHandler events built from the
 * stored fields.
 */
package app.childdetail

import android.graphics.Bitmap
import java.util.Calendar
import androidx.lifecycle.MutableLiveData
import ru.priberex.app.R
import ru.priberex.app.data.model.net.child.ChildDetailRequest
import ru.priberex.app.data.model.net.child.TransactionListFilterBody
import ru.priberex.app.data.model.net.child.TransactionListRequest
import ru.priberex.app.data.model.net.user.QRCodeRequest
import app.account.AccountIdHolder
import app.network.request.ChildDetailCall
import app.network.request.QrCodeCall
import app.network.request.TransactionListCall
import app.network.request.TransactionTypeCall
import app.billing.BillingCheckCall
import app.presentation.base.BaseViewModel
import app.account.model.AccountDetailsRequest
import app.account.model.AccountIdRequest
import app.account.model.ChildAccountRequest
import app.account.model.AccountItem
import app.account.model.ScreenActions
import app.account.model.TitledItem
import app.account.model.TransactionType
import app.presentation.paging.Paginated
import app.payment.webview.PaymentAction
import app.ui.qrcode.BitmapEvent
import app.data.notification.ChildInfoEvent
import app.util.events.Events

class ChildDetailViewModel : BaseViewModel() {

    var isLoadingItems = false
    /**
     * Copied from AccountDetailsRequest in onInit; UntieSuccessAction reads it to choose its
     * event.
     */
    var onlyChild = false
    /**
     * Null until onInit consumes the request; while null, every call returns early and the
     * replenish, service and detail actions do nothing.
     */
    var accountId: String? = null
    var childName: String? = null
    var qrCode: Bitmap? = null
    var selectedPosition = 0
    /**
     * The type picked in the type dialog, applied only when the dialog is confirmed.
     */
    var pendingTypeId = 0
    /**
     * Null until the first ChildDetailCall returns; while null, insertHeader and resetItems leave
     * the list alone and register does not refresh the header.
     */
    var accountItem: AccountItem? = null
    var calendar = Calendar.getInstance()
    /**
     * Type filter sent with every page request; it holds no value until the first firstLoad call
     * ends and sets it to 0.
     */
    var filterTypeId = MutableLiveData<Int>()
    var filterDate = MutableLiveData<String?>()
    /**
     * The title row sits right after the header row at index 0.
     */
    private val titleIndex = 1

    /**
     * Always set to the paginatedItems list object itself, so later in-place appends change the
     * value already posted.
     */
    val items = MutableLiveData<List<Paginated>>()
    var transactionTypes: List<TransactionType> = emptyList()

    val screenActions = ScreenActions(
        backAction = {
            eventHandler.back()
        },
        qrCodeAction = {
            eventHandler.handle(Events.qrCode.apply {
                data = BitmapEvent(qrCode)
            })
        },
        replenishAction = {
            val billingCheckCall = BillingCheckCall()
            accountId?.let { id ->
                billingCheckCall.loadWithCallbacks(AccountIdHolder(id), action = {
                    eventHandler.handle(Events.payment.apply {
                        // Runs only after the billing check for this account passes; a refusal
                        // shows its first message or, with none, the default error text.
                        data = PaymentAction.PayCard(accountId.toString())
                    })
                }, errorAction = {
                    showToast(
                        if (it.values.isNotEmpty()) it.values.first()
                        else getStringById(R.string.error_default)
                    )
                })
            }
        },
        serviceAction = {
            val id = accountId
            val item = accountItem
            val itemName = item?.name
            if (id != null && item != null && itemName != null) {
                eventHandler.handle(Events.childInfo.apply {
                    data = ChildInfoEvent(
                        id,
                        item.smsOn,
                        itemName,
                        item.mskOffset
                    )
                })
            }
        },
        transactionDetailAction = { position ->
            childName?.let { name ->
                accountId?.let { id ->
                    eventHandler.handle(Events.transactionDetail.apply {
                        data = ChildAccountRequest(name, id, position)
                    })
                }
            }
        },
        holdsAction = {
            eventHandler.handle(Events.holds.apply {
                data = AccountIdRequest(it)
            })
        }
    )
    private val firstLoadTag = "firstLoad"
    private var titleItem = TitledItem(null, null)
    /**
     * Holds header, title and transaction rows in display order; resetItems replaces the object,
     * the other methods change it in place.
     */
    private var paginatedItems: MutableList<Paginated> = arrayListOf()

    override fun onLoadEnd(tag: String) {
        // insertHeader drops old header rows first, so it may run after each first-load call ends
        // without duplicating them.
        if (tag == firstLoadTag) {
            insertHeader()
            filterTypeId.value = 0
            filterDate.value = null
        }
    }

    override fun onLoadError() {
        isLoadingItems = false
    }

    /**
     * Refetches the details on each call; with no accountId it returns at once, skipping
     * super.register too.
     */
    override fun register() {
        ChildDetailCall().load(ChildDetailRequest(accountId ?: return)) {
            // The header is only refreshed once it has been loaded the first time
            if (accountItem != null) {
                childName = it.name
                accountItem = it
                insertHeader()
            }
            // Re-emit the current filters so that observers reload
            filterTypeId.value = filterTypeId.value
            filterDate.value = filterDate.value
        }
        super.register()
    }

    private var page = 1

    override fun onInit() {
        // A non-empty list means the first load already ran; loading again would append duplicate
        // rows.
        if (paginatedItems.isNotEmpty()) return
        consumeData(AccountDetailsRequest::class.java) {
            accountId = it.accountId
            onlyChild = it.onlyChild
        }
        // Without an account id, nothing below is requested.
        ChildDetailCall(firstLoadTag).load(ChildDetailRequest(accountId ?: return)) {
            childName = it.name
            accountItem = it
        }
        TransactionTypeCall(firstLoadTag).load(Unit) {
            transactionTypes = it.transactionTypes
            // An empty type list makes first() throw NoSuchElementException.
            transactionTypes.first().selected = true
        }
        // Rows added here are not posted; they appear when the list is next posted, as
        // insertHeader does at onLoadEnd.
        TransactionListCall(firstLoadTag).load(
            TransactionListRequest(
                accountId ?: return,
                TransactionListFilterBody(filterDate.value, filterTypeId.value, page)
            )
        ){
            // The next loadMoreItems call then asks for page 2.
            page++
            paginatedItems.addAll(it.items)
        }

        QrCodeCall().load(QRCodeRequest(accountId ?: return)) {
            qrCode = it.bitmap
        }
    }

    /**
     * Goes back to page 1 and reloads it; if accountItem is null the old rows stay and page 1 is
     * appended after them.
     */
    fun resetItems() {
        page = 1
        accountItem?.let {
            // Restart from just the header and title, so the list holds two rows before page 1
            // arrives.
            paginatedItems = ArrayList<Paginated>(listOf(it, titleItem))
            items.value = paginatedItems
        }
        loadMoreItems()

    }

    /**
     * Requests page number page with the current filters and appends its rows; with no accountId
     * it returns after setting the flag, which then stays true.
     */
    fun loadMoreItems() {
        // Cleared on success below or in onLoadError.
        isLoadingItems = true

        TransactionListCall().load(
            TransactionListRequest(
                accountId ?: return,
                TransactionListFilterBody(filterDate.value, filterTypeId.value, page)
            )
        ) {
            isLoadingItems = false
            // The page advances only on success; after an error the same page is requested again.
            page++
            if (it.items.isEmpty() && paginatedItems.size <= 2) {
                showToast(getStringById(R.string.transaction_not_found))
            }
            paginatedItems.addAll(it.items)
            items.value = paginatedItems
        }

    }

    /**
     * Example: [old header, title, t1, t2] becomes [new header, title, t1, t2]; transaction rows
     * keep their order after the two fixed rows.
     */
    fun insertHeader() {
        accountItem?.let {
            // Replace any existing header and title rows
            paginatedItems.removeAll { old ->
                old is AccountItem || old is TitledItem
            }

            paginatedItems.add(0, it)
            paginatedItems.add(titleIndex, titleItem)
            items.value = paginatedItems
        }
    }
}
