/*
 * Single shared Event instances for the app's navigation actions, handed to ActionHandler.handle.
 * Several share a screen, such as recovery and guIdEvent, or LOGOUT and logoutSuccess, which are
 * otherwise identical.
 */
package app.util.events

import ru.priberex.app.util.navigation.Screens

/** Every event the view models send; each names the screen it opens. */
object Events {
    val registerClick = Event(Screens.registration)
    @JvmField
    val recovery = Event(Screens.passwordRecovery)
    val guIdEvent = Event(Screens.passwordRecovery)
    val passwordChanged = Event(Screens.AuthenticationIndex, root = true)
    val proceed = Event(Screens.HomeIndex, root = true)
    val closed = Event(Screens.HomeIndex, root = true)
    val LOGOUT = Event(Screens.AuthenticationIndex, root = true)
    val logoutSuccess = Event(Screens.AuthenticationIndex, root = true)
    val accountOperation = Event(Screens.addChild, root = true)
    @JvmField
    val OPEN_ACCOUNT = Event(Screens.addChild)
    @JvmField
    val USER_SETTINGS = Event(Screens.userSettings)
    /**
     * A null screen, so ActionHandler.handle goes back instead of opening anything.
     */
    @JvmField
    val BACK = Event(null)
    val childDetail = Event(Screens.childDetail)
    val childHolds = Event(Screens.childHolds)
    val holds = Event(Screens.childHolds)
    val transactionDetail = Event(Screens.transactionDetails)
    val qrCode = Event(Screens.qrCode)
    val childInfo = Event(Screens.service)
    val payment = Event(Screens.webView)
    val openPolicy = Event(Screens.webView)
    val openPdfEvent = Event(Screens.webView)
    val webViewScreen = Event(Screens.webView)
    @JvmField
    val ACCOUNT_COUNT = Event(Screens.limits)
    @JvmField
    val ACCOUNT_EMAIL = Event(Screens.emailNotification)
    @JvmField
    val ACCOUNT_EVENT = Event(Screens.smsTariffs)
    val accountSmsTariffEvent = Event(Screens.onlineTariff)
    val accountSmsTariffCountEvent = Event(Screens.offlineTariff)
    val FAQ_CLICK = Event(Screens.feedback)
}
