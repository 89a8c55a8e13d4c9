/*
 * Text helpers for prices: "12.50".addRublePostfix() gives "12,50 " followed by the ruble string
 * resource.
 */
package ru.priberex.app.text

import ru.priberex.app.Application
import ru.priberex.app.R

fun String.addRublePostfix(): String =
    this.replace('.', ',') + " " + Application.context.getString(R.string.ruble)

fun String.removeSubstring(toRemove: String): String =
    this.replace(toRemove, "")
