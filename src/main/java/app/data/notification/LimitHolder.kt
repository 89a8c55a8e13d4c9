package app.data.notification

/**
 * Holds one limit (limit_one) as an Int; no range is checked.
 */
class LimitHolder(val limitAmount: Int)
