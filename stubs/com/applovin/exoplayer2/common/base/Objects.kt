// Stands in for the Guava Objects copy inside the AppLovin SDK (not served here).
package com.applovin.exoplayer2.common.base

object Objects {
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = java.util.Objects.equals(a, b)

    @JvmStatic
    fun hashCode(vararg objects: Any?): Int = objects.contentHashCode()
}
