/*
 * Holds the child's holds list for the screen. It starts with only the header, so the title shows
 * before any data arrives.
 */
package app.ui.childholds

import androidx.lifecycle.MutableLiveData
import app.account.model.AccountIdRequest
import app.account.model.TitleItem
import app.network.request.ChildHoldsCall
import app.presentation.base.BaseViewModel
import app.presentation.paging.Paginated
import ru.priberex.app.R
import ru.priberex.app.data.model.net.child.ChildHoldsRequest

class ChildHoldsViewModel : BaseViewModel() {

    val header = TitleItem(getStringById(R.string.child_hold_title))

    val holds = MutableLiveData<List<Paginated>>(listOf(header))

    var childId = ""

    val tag = "childHoldsTag"

    override fun onInit() {
        consumeData(AccountIdRequest::class.java) { childId = it.accountId }
        ChildHoldsCall(tag).load(ChildHoldsRequest(childId)) {
            // Putting the header first keeps it at position 0, where the adapter expects its
            // TitleItem.
            holds.value = listOf(header) + it
        }
    }
}
