/*
 * Lists every screen as the fully qualified class name of its fragment, each one shared Screen
 * instance that the navigator instantiates reflectively. A name must match its fragment class
 * exactly, package and spelling included, or opening that screen throws. Because the names are
 * plain strings, renaming or moving a fragment is not caught at compile time.
 */
package ru.priberex.app.util.navigation

/** Every screen of the app, named by its fragment's class. */
object Screens {
    /**
     * Login, registration, password recovery and user settings share the auth package.
     */
    val AuthenticationIndex = Screen("ru.priberex.app.presentation.auth.login.LoginFragment")
    /**
     * The home screen is the children list.
     */
    val HomeIndex = Screen("ru.priberex.app.presentation.child.childrenlist.ChildrenListFragment")
    val DocumentsIndex = Screen("ru.priberex.app.presentation.docs.DocumentsFragment")
    val QuestionsIndex = Screen("ru.priberex.app.presentation.faq.FaqFragment")
    val registration = Screen("ru.priberex.app.presentation.auth.registration.RegistrationFragment")
    val passwordRecovery = Screen("ru.priberex.app.presentation.auth.passwordrecovery.PasswordRecoveryFragment")
    val userSettings = Screen("ru.priberex.app.presentation.auth.usersettings.UserSettingsFragment")
    /**
     * The screens of one account: adding it, its detail, its holds and a transaction's receipt.
     */
    val addChild = Screen("ru.priberex.app.presentation.child.childadd.AddChildFragment")
    val childDetail = Screen("ru.priberex.app.presentation.child.childdetail.ChildDetailFragment")
    val childHolds = Screen("ru.priberex.app.presentation.child.childHolds.ChildHoldsFragment")
    val transactionDetails = Screen("ru.priberex.app.presentation.child.childdetail.transactiondetail.TransactionDetailsFragment")
    /**
     * The QR code and a generic web page, which also serves for payment.
     */
    val qrCode = Screen("ru.priberex.app.presentation.pay.qrcode.QRCodeFragment")
    val webView = Screen("ru.priberex.app.presentation.common.webview.WebViewFragment")
    /**
     * Service settings: limits, e-mail notification, and the SMS tariffs with their two tariff
     * screens.
     */
    val service = Screen("ru.priberex.app.presentation.service.service.ServiceFragment")
    val limits = Screen("ru.priberex.app.presentation.service.limits.LimitsFragment")
    val emailNotification = Screen("ru.priberex.app.presentation.service.email.EmailNotificationFragment")
    val smsTariffs = Screen("ru.priberex.app.presentation.service.smstariffs.SmsTariffsfFragment")
    val onlineTariff = Screen("ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment")
    val offlineTariff = Screen("ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment")
    /**
     * Feedback and its result screen.
     */
    val feedback = Screen("ru.priberex.app.presentation.faq.feedback.FeedbackFragment")
    val feedbackSuccess = Screen("ru.priberex.app.presentation.faq.feedback.result.FeedbackResultFragment")
}
