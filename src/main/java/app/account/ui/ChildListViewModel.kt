package app.account.ui

import androidx.lifecycle.MutableLiveData
import app.account.model.AccountItem
import app.network.request.ChildrenListCall
import app.presentation.base.BaseViewModel

class ChildListViewModel : BaseViewModel() {

    /**
     * Written by ChildListHandler. Its value is null until the first list arrives.
     */
    val items = MutableLiveData<List<AccountItem>>()

    /**
     * Loads the list each time the screen is shown; an empty list opens the add-child screen.
     */
    override fun onInit() {
        ChildrenListCall().load(Unit, ChildListHandler(this))
    }
}
