package app.data.notification

class ActionResult(actionId: Int, actionName: String, codeAction: String) {
    /**
     * The action id is exposed under the name code.
     */
    val code: Int = actionId
}
