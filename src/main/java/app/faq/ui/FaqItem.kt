/*
 * FAQ entry; expanded is mutable and is read on every bind.
 */
package app.faq.ui

class FaqItem(
    val title: String,
    val answer: CharSequence,
    var expanded: Boolean = false
)
