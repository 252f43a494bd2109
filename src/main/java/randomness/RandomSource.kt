package randomness

import kotlin.random.Random

/** A Kotlin [Random] drawing its bits from a platform [java.util.Random]. */
abstract class RandomSource : Random() {
    abstract val impl: java.util.Random

    /**
     * This keeps the top bitCount bits. The mask is -1 for 1..32 and 0 for 0, since ushr(32) does
     * not shift.
     */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
