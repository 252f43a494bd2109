/*
 * Chooses a random source by Android API level, which is read once and cached in a companion
 * property.
 */
package app.platform

import app.suppress.SuppressingThrowableHandler
import modernrandomness.ModernRandomSource
import randomness.LegacyRandomSource
import randomness.RandomSource

open class CompatPlatform : SuppressingThrowableHandler() {

    class SdkIntHolder {
        companion object {
            // Android API level read reflectively; null when it cannot be read or is not positive
            val sdkInt: Int? = try {
                val clazz: Class<*> = Class.forName("android.os.Build${'$'}VERSION")
                val field = clazz.getField("SDK_INT")
                val any: Any? = field.get(null)
                (any as? Int)
            } catch (e: Throwable) {
                null
            }?.takeIf { it > 0 }
        }
    }

    override fun getRandomSource(): RandomSource {
        val sdkInt = SdkIntHolder.sdkInt
        // The legacy source is chosen only for a known level below 34, such as 33; a level of 34
        // or above, or a null level because it could not be read, picks the modern source.
        return if (sdkInt != null && sdkInt < 34) LegacyRandomSource() else ModernRandomSource()
    }
}
