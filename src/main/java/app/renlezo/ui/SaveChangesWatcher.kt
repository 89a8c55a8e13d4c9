/*
 * A TextWatcher that sets the fragment's saveButtonShown LiveData to true after every completed
 * edit to the watched text; the two earlier callbacks do nothing.
 */
package app.renlezo.ui

import android.text.Editable
import android.text.TextWatcher
import ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment

/**
 * Marks the offline tariff as edited, so the save button shows.
 */
class SaveChangesWatcher(private val fragment: RenleZoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The flag is only ever set to true here, and it is set again on every change, so nothing
        // in this watcher hides the button.
        fragment.viewModel.saveButtonShown.value = true
    }
}
