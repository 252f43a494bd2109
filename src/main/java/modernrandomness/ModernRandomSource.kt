package modernrandomness

import java.util.concurrent.ThreadLocalRandom
import randomness.RandomSource

/** Random source for newer Android levels: the platform's ThreadLocalRandom. */
class ModernRandomSource : RandomSource() {
    /**
     * current() belongs to the calling thread, so the getter must not be cached in a field.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}
