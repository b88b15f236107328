/*
 * Attaches a secondary exception to a primary one through reflection on Throwable, and supplies a
 * thread-local random source. Both methods are open, so subclasses can replace them.
 */
package app.exceptions

import random.source.RandomSourceBase
import random.source.ThreadLocalRandomSource

public open class SuppressedExceptions {

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no matching method.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    public open fun createRandomSource(): RandomSourceBase {
        return ThreadLocalRandomSource()
    }

    private object SuppressedMethods {
        val addSuppressedMethod =
            Throwable::class.java.methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
        val getSuppressedMethod =
            Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
