package app.faq.feedback

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.priberex.app.data.model.net.faq.FeedbackError

internal class OnFeedbackErrorRef(private val viewModel: FeedbackViewModel) : FunctionReference(1, viewModel),
    Function1<FeedbackError, Unit> {
    /**
     * Only the first message of each non-empty list is shown. An empty list leaves that field's
     * current value untouched.
     */
    public override fun invoke(error: FeedbackError) {
        if (!error.fio.isEmpty()) {
            viewModel.fio.a(error.fio.first())
        }

        // Email errors are published on phoneEmail, not on a separate email field.
        if (!error.email.isEmpty()) {
            viewModel.phoneEmail.a(error.email.first())
        }

        if (!error.phone.isEmpty()) {
            viewModel.phone.a(error.phone.first())
        }

        if (!error.city.isEmpty()) {
            viewModel.city.a(error.city.first())
        }

        if (!error.question.isEmpty()) {
            viewModel.question.a(error.question.first())
        }
    }

    override val name: String
        get() = "onFeedbackError"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(FeedbackViewModel::class.java)

    override fun getSignature(): String = "onFeedbackError(Lru/priberex/app/data/model/net/faq/FeedbackError;)V"

}
