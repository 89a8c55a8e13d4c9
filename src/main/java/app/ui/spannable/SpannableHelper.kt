/*
 * Small static helpers for views and text: showing or hiding a view, coloring text, putting bold,
 * color or click spans over parts of a SpannableString, attaching phone-format and debounced
 * watchers to inputs, and running work on the main thread. @JvmStatic lets Java call each as a
 * static method. runDelayed and cancelDelayed share one main-looper Handler, so cancelDelayed
 * drops every action runDelayed still holds.
 */
package app.ui.spannable

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import ru.priberex.app.text.ClickableSpan
import ru.priberex.app.text.DebouncedTextWatcher
import ru.priberex.app.text.PhoneNumberFormatWatcher

/** The app's small view and text helpers. */
object SpannableHelper {
    private val handler = Handler(Looper.getMainLooper())

    /** Positions of the spaces in a formatted phone number: "8 912 345 67 89". */
    private val PHONE_SPACES = listOf(1, 5, 9, 12)

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space; a null view is
        // ignored.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setTextColor(view: TextView, color: Int) = view.setTextColor(color)

    /** Styles a whole title. */
    @JvmStatic
    fun applyStyle(text: SpannableString) =
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /** Puts [span] over the first occurrence of [part] in [text]; nothing when it is absent. */
    @JvmStatic
    fun setSpan(text: SpannableString, part: String, span: Any) {
        val start = text.indexOf(part)
        // Example: in "Read the policy" the part "policy" starts at 9, so the span covers 9 to 15;
        // EXCLUSIVE_EXCLUSIVE keeps text later typed at either edge outside it.
        if (start >= 0) text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun setSpan(text: SpannableString, part: String, color: Int) = setSpan(text, part, ForegroundColorSpan(color))

    @JvmStatic
    fun setSpan(text: SpannableString, part: String, action: () -> Unit) = setSpan(text, part, ClickableSpan(action))

    /** Formats a phone number as it is typed. */
    @JvmStatic
    fun setPhoneFormat(input: EditText) = input.addTextChangedListener(PhoneNumberFormatWatcher(null, PHONE_SPACES))

    /** Hands the text to [action] once [delayMillis] pass without edits. */
    @JvmStatic
    fun setTextChangeListener(input: TextInputEditText?, delayMillis: Long = 0L, action: (String) -> Unit) {
        input?.addTextChangedListener(DebouncedTextWatcher(input, action, delayMillis))
    }

    /** Runs [action] on the main thread after [delayMillis]. */
    @JvmStatic
    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMillis)
    }

    /** Drops the runs still waiting. */
    @JvmStatic
    fun cancelDelayed() = handler.removeCallbacksAndMessages(null)

    /** Runs [action] on the main thread: at once when called there, else posted to it. */
    @JvmStatic
    fun runOnMain(action: () -> Unit) {
        // Posts through a new Handler rather than the shared one, so cancelDelayed does not drop
        // these posts.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }
}
