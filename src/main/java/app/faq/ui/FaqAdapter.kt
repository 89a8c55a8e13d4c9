/*
 * Renders FAQ rows whose title colour, arrow angle and underline depend on each item's expanded
 * flag, with the answer shown only when the item is expanded. Phone-like numbers in the answer
 * become clickable spans handled by DialPhoneAction. Taps on the title go to FaqClickListener,
 * which reads and updates expandedPosition and the items' flags. It then calls notifyItemChanged,
 * so onBindViewHolder redraws the rows from that state.
 */
package app.faq.ui

import android.content.res.ColorStateList
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.regex.Pattern
import app.ui.spannable.SpannableHelper
import ru.priberex.app.R
import ru.priberex.app.text.DialPhoneAction

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    var items = listOf<FaqItem>()
    object DefaultPositionListener : (Int)->Unit {
        override fun invoke(p1: Int) = Unit
    }
    /**
     * Called by FaqClickListener with the position just expanded; it does nothing by default.
     */
    var onPositionChanged: (Int) -> Unit = DefaultPositionListener
    /**
     * Index of the item last expanded, or NO_POSITION until the first expansion; FaqClickListener
     * uses it to collapse that item when another one is opened.
     */
    var expandedPosition = RecyclerView.NO_POSITION
    /**
     * Arrow rotation duration in milliseconds.
     */
    val animationDuration = 200L

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_faq, parent, false)
        return FaqViewHolder(view)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        val view = holder.view
        val bodyText: TextView = view.requireViewById(R.id.item_faq_body_tv)
        view.requireViewById<TextView>(R.id.item_faq_title_tv).apply {
            text = item.title
            val colorId = if (item.expanded) R.color.green757 else R.color.blue616
            val color = context.getColor(colorId)
            setTextColor(color)
        }
        view.requireViewById<ImageButton>(R.id.item_faq_arrow_ib).apply {
            rotation = if (item.expanded) 180f else 0f
            val tint = if (item.expanded) R.color.green757 else R.color.blue616
            val color = context.getColor(tint)
            backgroundTintList = ColorStateList.valueOf(color)
        }
        view.requireViewById<View>(R.id.item_faq_underline_v).apply {
            val id = if (item.expanded) R.color.green579 else R.color.gray222
            val color = view.context.getDrawable(id)
            background = color
        }
        bodyText.apply {
            text = item.answer
            SpannableHelper.setVisible(bodyText, item.expanded)
        }
        // LinkMovementMethod makes the clickable spans added below respond to taps.
        arrayOf(bodyText).forEach {
            it.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }
        // Делаем найденные в ответе телефонные номера кликабельными
        val phone = Pattern.compile("[+][ ]?7[ ]?[(]?\\d+[)]?[ ]?\\d+[-]?[ ]?\\d+[-]?[ ]?\\d+")
            .matcher(bodyText.text)
        // Matches five or more digits joined by optional dashes; the pattern above needs a leading
        // +7 and allows spaces and brackets.
        val short = Pattern.compile("\\d[-]?\\d+[-]?\\d+[-]?\\d+[-]?\\d+")
            .matcher(bodyText.text)
        val spannable = SpannableString(bodyText.text)
        // Collects every match of both patterns in order; distinct below drops identical strings,
        // so each one is spanned once.
        val phones = buildList<String> {
            listOf(phone, short).forEach {
                while (it.find()) add(it.group())
            }
        }
        phones.distinct().forEach {
            SpannableHelper.setSpan(spannable, it, DialPhoneAction(it, bodyText, spannable))
        }
        // The SPANNABLE buffer type keeps the phone spans attached after the text is set.
        bodyText.setText(
            spannable,
            TextView.BufferType.SPANNABLE
        )
        view.requireViewById<TextView>(R.id.item_faq_title_tv)
            .setOnClickListener(FaqClickListener(view, holder, item))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class FaqViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val adapter get() = this@FaqAdapter
    }
}
