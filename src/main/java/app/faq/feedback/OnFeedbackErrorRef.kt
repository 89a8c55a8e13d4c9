/*
 * Applies a FeedbackError to the view model as its onFeedbackError reference. For each field with
 * a non-empty error list, the first message is written into that field's LiveData, and fields with
 * empty lists keep their current values.
 */
package app.faq.feedback

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.priberex.app.data.model.net.faq.FeedbackError

internal class OnFeedbackErrorRef(private val viewModel: FeedbackViewModel) : FunctionReference(1, viewModel),
    Function1<FeedbackError, Any?> {
    public override fun invoke(error: FeedbackError) {
        if (!error.fio.isEmpty()) {
            viewModel.fio.value = error.fio.first()
        }

        // Email errors are published on emailErrorText.
        if (!error.email.isEmpty()) {
            viewModel.emailErrorText.value = error.email.first()
        }

        if (!error.phone.isEmpty()) {
            viewModel.phone.value = error.phone.first()
        }

        if (!error.city.isEmpty()) {
            viewModel.city.value = error.city.first()
        }

        if (!error.question.isEmpty()) {
            viewModel.question.value = error.question.first()
        }
    }

    /**
     * name, owner and signature identify this reference as FeedbackViewModel.onFeedbackError
     * taking a FeedbackError and returning void.
     */
    override val name: String
        get() = "onFeedbackError"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(FeedbackViewModel::class.java)

    override fun getSignature(): String = "onFeedbackError(Lru/priberex/app/data/model/net/faq/FeedbackError;)V"

}
