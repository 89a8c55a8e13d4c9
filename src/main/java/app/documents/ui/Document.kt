/*
 * Holds a document's title and link; date is taken but not kept.
 */
package app.documents.ui

class Document(
    val title: String,
    date: String,
    val url: String
)
