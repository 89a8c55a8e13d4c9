/*
 * Provides shared lifecycle handling for fragments: each subclass supplies a view model, which is
 * registered while resumed, receives the navigation argument and is initialized once the view
 * exists, and whose close event triggers back navigation. Helpers observe LiveData against the
 * view lifecycle and show a simple OK dialog.
 */
package ru.priberex.app.presentation.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.presentation.base.BaseViewModel
import app.renlezo.ui.FunctionClickListener
import app.presentation.base.FunctionObserver
import app.ui.spannable.SpannableHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.priberex.app.R
import ru.priberex.app.presentation.main.MainActivity
import app.util.events.BaseEvent

abstract class BaseFragment : Fragment() {

    /**
     * Unregisters before the superclass pause, mirroring onResume, so the view model is registered
     * only between resume and pause.
     */
    override fun onPause() {
        viewModel.unregister()
        super.onPause()
    }

    override fun onResume() {
        viewModel.register()
        super.onResume()
    }

    protected val defaultRequestCode = 12345

    abstract val viewModel: BaseViewModel

    open fun clearViewCache() {
        // clear your view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when there are no arguments, no "data" entry, or an entry that is not a BaseEvent.
        viewModel.pendingData = arguments?.get("data") as? BaseEvent
        viewModel.onInit()
        setBottomNavVisible(false)
        viewModel.closeEvent.setObserver { viewModel.eventHandler.back() }
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun <T> observeData(liveData: LiveData<T>, handler: (T) -> Unit) = liveData.setObserver(handler)

    fun setBottomNavVisible(visible: Boolean) {
        // Requires the host activity to be MainActivity.
        val bnv = (activity as MainActivity).findViewById<BottomNavigationView>(R.id.tabs_tnv)
        SpannableHelper.setVisible(bnv, visible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Callable only while the view exists; the observer is removed when the view is destroyed.
     */
    fun <T> LiveData<T>.setObserver(action: (value: T) -> Unit) {
        observe(viewLifecycleOwner, FunctionObserver(action))
    }

    /**
     * Does nothing when detached; with no callback, OK just closes the dialog.
     */
    fun showOkDialog(title: String, onOkFunc: ((dialog: DialogInterface, which: Int) -> Unit)? = null) {
        activity?.let {
            val alertBuilder = AlertDialog.Builder(it)
            alertBuilder.setPositiveButton(getString(R.string.ok), onOkFunc?.let { f -> FunctionClickListener(f) })
            alertBuilder.setTitle(title)
            alertBuilder.setCancelable(true)
            alertBuilder.create()
            alertBuilder.show()
        }
    }
}
