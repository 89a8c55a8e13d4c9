/*
 * Runs the success step of a feedback send as the view model's onFeedbackSuccess reference: it
 * clears isSending first, then navigates to the feedbackSuccess screen.
 */
package app.faq.feedback

import ru.priberex.app.util.navigation.Screens
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OnFeedbackSuccessRef(private val viewModel: FeedbackViewModel) : FunctionReference(1, viewModel),
    Function1<Unit, Any?> {
    override fun invoke(p1: Unit) {
        viewModel.isSending = false
        viewModel.navigator.openScreen(Screens.feedbackSuccess)
    }

    override val name: String
        get() = "onFeedbackSuccess"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(FeedbackViewModel::class.java)

    override fun getSignature(): String = "onFeedbackSuccess(Lkotlin/Unit;)V"

}
