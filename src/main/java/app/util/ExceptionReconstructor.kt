package app.util

import java.lang.reflect.Constructor

/**
 * The id selects the expected constructor shape: 0 (message, cause), 1 (cause), 2 (message), 3 (no
 * arguments).
 */
class ExceptionReconstructor(@JvmField val id: Int, @JvmField val ctor: Any) : (Throwable) -> Throwable? {

    // Builds a new exception through the constructor variant chosen by id, with the given one as its cause; null if that fails
    @Suppress("UNCHECKED_CAST")
    override fun invoke(e: Throwable): Throwable? = when (id) {
        0 -> runCatching { (ctor as Constructor<Throwable>).newInstance(e.message, e) }
        1 -> runCatching { (ctor as Constructor<Throwable>).newInstance(e) }
        2 -> runCatching { (ctor as Constructor<Throwable>).newInstance(e.message).also { it.initCause(e) } }
        3 -> runCatching { (ctor as Constructor<Throwable>).newInstance().also { it.initCause(e) } }
        else -> throw NullPointerException()
    }.getOrNull()

}
