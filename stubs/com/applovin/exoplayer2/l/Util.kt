// Stands in for the utilities of the AppLovin SDK's ExoPlayer copy (not served here): the listener
// set's event interfaces, the flag set and the null check.
package com.applovin.exoplayer2.l

class p_2 {
    /** An event sent to one listener. */
    fun interface a_2 {
        fun invoke(listener: Any?)
    }

    /** Called after all listeners got the events of one iteration. */
    fun interface b_2 {
        fun invoke(listener: Any?, flags: m_2)
    }
}

/** A set of int flags: [a] is its size, [b] the flag at an index. */
class m_2(private val flags: IntArray) {
    fun a(): Int = flags.size

    fun b(index: Int): Int = flags[index]
}

object a_2 {
    @JvmStatic
    fun <T> b(reference: T?): T = reference ?: throw NullPointerException()
}
