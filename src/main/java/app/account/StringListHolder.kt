package app.account

class StringListHolder {
    /**
     * Starts empty rather than null, so readers can iterate without checks.
     */
    var values: List<String> = emptyList()
}
