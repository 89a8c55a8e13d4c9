package ru.priberex.app.data.model.net.child

/**
 * One hold on an account; to_date and description may be null.
 */
class ChildHoldResponse(
    val order: String,
    val to_date: String?,
    val description: String?,
    val amount: String,
    val date_create: String
)
