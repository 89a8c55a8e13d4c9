/*
 * Describes an attachment by its type string, an Android Uri and a File.
 */
package ru.priberex.app.data.model.net.faq

import android.net.Uri
import java.io.File

class FileData(
        val type: String,
        val fileUri: Uri,
        val file: File)
