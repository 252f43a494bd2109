package platform

import randomness.LegacyRandomSource
import randomness.RandomSource

/**
 * Base of the platform helpers: adds a suppressed exception where the runtime offers it and hands
 * out the default random source. Subclasses pick the newer paths by Android level.
 */
open class ThrowableHandler {
    open fun addSuppressed(throwable: Throwable, suppressed: Throwable) {
        // The method is looked up by name, so runtimes that lack it simply skip the call.
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(throwable, suppressed)
    }

    /**
     * Subclasses override this for newer levels.
     */
    open fun getRandomSource(): RandomSource = LegacyRandomSource()
}
