/*
 * One entry of an ActiveSmsTariff's action list, reduced to its numeric id.
 */
package app.data.notification

class ActiveTariffAction(actionId: Int, actionName: String, codeAction: String) {
    /**
     * Only the action id is kept; name and code are dropped.
     */
    @JvmField
    val actionId: Int = actionId
}
