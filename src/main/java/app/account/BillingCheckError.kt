package app.account

/**
 * The messages of a refused billing check, as BillingCheckCall collects them.
 */
class BillingCheckError {
    /**
     * Starts empty rather than null, so readers can iterate without checks.
     */
    var values: List<String> = emptyList()
}
