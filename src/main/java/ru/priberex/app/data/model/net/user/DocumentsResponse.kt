/*
 * Holds a document's title, date and link, all as plain strings.
 */
package ru.priberex.app.data.model.net.user

class DocumentsResponse (
    val title: String,
    val doc_date: String,
    val link: String
    )
