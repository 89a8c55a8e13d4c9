/*
 * Wraps a (File) -> Unit lambda as a one-argument FunctionReference that passes each call straight
 * through; its name, owner and signature describe it as Function1.invoke.
 */
package app.faq.feedback

import java.io.File
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class FileCallbackAdapter(private val callback: (File) -> Unit) : FunctionReference(1, callback),
    Function1<File, Any?> {
    override fun invoke(p1: File) {
        return callback.invoke(p1)
    }

    override val name: String
        get() = "invoke"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Function1::class.java)

    override fun getSignature(): String = "invoke(Ljava/lang/Object;)Ljava/lang/Object;"

}
