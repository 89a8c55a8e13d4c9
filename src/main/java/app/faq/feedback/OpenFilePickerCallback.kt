/*
 * Boolean callback bound to one FeedbackFragment; on true it calls the static
 * FeedbackFragment.openFilePicker with that fragment.
 */
package app.faq.feedback

import ru.priberex.app.presentation.faq.feedback.FeedbackFragment

internal class OpenFilePickerCallback(private val fragment: FeedbackFragment) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        // Opens the picker only on true; false is ignored with no message.
        if (granted) {
            FeedbackFragment.openFilePicker(this.fragment)
        }
    }

}
