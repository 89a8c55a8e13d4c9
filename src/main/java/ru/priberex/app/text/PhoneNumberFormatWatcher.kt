/*
 * Reformats phone input after each change, putting a space at every index in spaceIndices and
 * removing non-digits elsewhere.
 */
package ru.priberex.app.text

import android.text.Editable
import android.text.TextWatcher

class PhoneNumberFormatWatcher(
    private var previousText: String?,
    private val spaceIndices: List<Int>
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) return
        val string = editable.toString()

        // The edits below trigger this watcher again; comparing with previousText lets unchanged
        // text through without another pass.
        if (string != previousText) {
            previousText = string


            var currentCharacterIndex = 0

            for (currentText in editable) {
                if (spaceIndices.contains(currentCharacterIndex)) {
                    if (currentText != ' ') {
                        // With spaceIndices [1], "79" becomes "7 9", and the loop then reaches '9'
                        // at index 2.
                        editable.insert(currentCharacterIndex, " ")
                    }
                } else {
                    if (!currentText.isDigit()) {
                        editable.delete(currentCharacterIndex, currentCharacterIndex + 1)
                    }
                }

                currentCharacterIndex++
            }
        }
    }
}
