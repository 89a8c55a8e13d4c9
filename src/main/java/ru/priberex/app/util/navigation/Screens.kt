package ru.priberex.app.util.navigation

import ru.priberex.app.presentation.auth.login.LoginFragment
import ru.priberex.app.presentation.auth.passwordrecovery.PasswordRecoveryFragment
import ru.priberex.app.presentation.auth.registration.RegistrationFragment
import ru.priberex.app.presentation.auth.usersettings.UserSettingsFragment
import ru.priberex.app.presentation.child.childHolds.ChildHoldsFragment
import ru.priberex.app.presentation.child.childadd.AddChildFragment
import ru.priberex.app.presentation.child.childdetail.ChildDetailFragment
import ru.priberex.app.presentation.child.childdetail.transactiondetail.TransactionDetailsFragment
import ru.priberex.app.presentation.child.childrenlist.ChildrenListFragment
import ru.priberex.app.presentation.common.webview.WebViewFragment
import ru.priberex.app.presentation.docs.DocumentsFragment
import ru.priberex.app.presentation.faq.FaqFragment
import ru.priberex.app.presentation.faq.feedback.FeedbackFragment
import ru.priberex.app.presentation.faq.feedback.result.FeedbackResultFragment
import ru.priberex.app.presentation.pay.qrcode.QRCodeFragment
import ru.priberex.app.presentation.service.email.EmailNotificationFragment
import ru.priberex.app.presentation.service.limits.LimitsFragment
import ru.priberex.app.presentation.service.service.ServiceFragment
import ru.priberex.app.presentation.service.smstariffs.SmsTariffsfFragment
import ru.priberex.app.presentation.service.smstariffs.onlinetariff.OnlineTariffFragment
import ru.priberex.app.presentation.service.smstariffs.renlezo.RenleZoFragment

/** Every screen of the app. */
object Screens {
    val AuthenticationIndex = Screen { LoginFragment() }
    val HomeIndex = Screen { ChildrenListFragment() }
    val DocumentsIndex = Screen { DocumentsFragment() }
    val QuestionsIndex = Screen { FaqFragment() }
    val registration = Screen { RegistrationFragment() }
    val passwordRecovery = Screen { PasswordRecoveryFragment() }
    val userSettings = Screen { UserSettingsFragment() }
    val addChild = Screen { AddChildFragment() }
    val childDetail = Screen { ChildDetailFragment() }
    val childHolds = Screen { ChildHoldsFragment() }
    val transactionDetails = Screen { TransactionDetailsFragment() }
    val qrCode = Screen { QRCodeFragment() }
    val webView = Screen { WebViewFragment() }
    val service = Screen { ServiceFragment() }
    val limits = Screen { LimitsFragment() }
    val emailNotification = Screen { EmailNotificationFragment() }
    val smsTariffs = Screen { SmsTariffsfFragment() }
    val onlineTariff = Screen { OnlineTariffFragment() }
    val offlineTariff = Screen { RenleZoFragment() }
    val feedback = Screen { FeedbackFragment() }
    val feedbackSuccess = Screen { FeedbackResultFragment() }
}
