/*
 * Carries the id of one account for a detail request.
 */
package ru.priberex.app.data.model.net.child

class ChildDetailRequest(val accountId: String)
