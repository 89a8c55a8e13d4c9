/*
 * Pairs an error code string with its description string, both non-null.
 */
package ru.priberex.app.data.model.net.errors

class StringErrorModel(val error: String, val error_description: String)
