package app.data.notification

class ActionResult(actionId: Int, actionName: String, codeAction: String) {
    /**
     * The action id is exposed under the name code.
     */
    @JvmField
    val code: Int = actionId
}
