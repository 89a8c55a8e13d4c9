/*
 * A function object that writes an error message into one TextInputLayout, letting that layout be
 * driven by anything that emits nullable text.
 */
package app.faq.feedback

import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to layout.setError; name, owner and signature describe it, so two binders on one
 * layout compare equal.
 */
internal class FioInputErrorBinder(private val layout: TextInputLayout) : FunctionReference(1, layout),
    Function1<CharSequence?, Any?> {
    /**
     * Passing null clears the shown error, as TextInputLayout.setError does.
     */
    override fun invoke(error: CharSequence?) {
        layout.setError(error)
    }

    override val name: String
        get() = "setError"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TextInputLayout::class.java)

    /**
     * The descriptor reads as one CharSequence argument with no return value.
     */
    override fun getSignature(): String = "setError(Ljava/lang/CharSequence;)V"

}
