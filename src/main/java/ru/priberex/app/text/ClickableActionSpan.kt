/*
 * Wraps a lambda as a ClickableSpan whose click runs that lambda.
 */
package ru.priberex.app.text

import android.text.style.ClickableSpan
import android.view.View

fun ClickableSpan(action: () -> Unit) = object : ClickableSpan() {

    override fun onClick(widget: View) {
        action()
    }
}
