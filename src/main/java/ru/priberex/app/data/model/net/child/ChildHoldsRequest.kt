/*
 * Carries the id of one account whose holds are asked for.
 */
package ru.priberex.app.data.model.net.child

class ChildHoldsRequest(val accountId: String)
