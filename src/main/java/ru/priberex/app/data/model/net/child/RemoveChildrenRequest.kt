/*
 * Carries the id of one account for a removal request.
 */
package ru.priberex.app.data.model.net.child

class RemoveChildrenRequest(val accountId: String)
