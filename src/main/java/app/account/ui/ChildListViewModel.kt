package app.account.ui

import androidx.lifecycle.MutableLiveData
import app.account.model.AccountItem
import app.presentation.base.BaseViewModel

class ChildListViewModel : BaseViewModel() {

    /**
     * Written by ChildListHandler. Its value is null until the first list arrives.
     */
    val items = MutableLiveData<List<AccountItem>>()
}
