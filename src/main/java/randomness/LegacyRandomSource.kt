package randomness

/** Random source for older Android levels: one java.util.Random per thread. */
class LegacyRandomSource : RandomSource() {
    /**
     * Each thread gets its own Random, so draws never contend.
     */
    private val local = object : ThreadLocal<java.util.Random>() {
        override fun initialValue() = java.util.Random()
    }

    /**
     * initialValue never returns null, so !! cannot throw.
     */
    override val impl: java.util.Random
        get() = local.get()!!
}
