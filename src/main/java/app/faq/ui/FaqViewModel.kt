/*
 * Requests FAQ items on each onInit, even when faqs already holds data, and publishes them through
 * the faqs LiveData.
 */
package app.faq.ui

import app.faq.FaqCall
import app.presentation.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class FaqViewModel: BaseViewModel() {
    val faqs = MutableLiveData<List<FaqItem>>()

    override fun onInit() {
        FaqCall().load(Unit, ::onFaqLoaded)
    }

    private fun onFaqLoaded(items: List<FaqItem>) {
        faqs.value = items
    }
}
