/*
 * Adds a suppressed exception directly on the Throwable when the SDK level read by reflection
 * allows it, and otherwise hands the pair to the base handler.
 */
package app.suppress

import android.os.Build
import platform.ThrowableHandler

open class SuppressingThrowableHandler : ThrowableHandler() {
    override fun addSuppressed(throwable: Throwable, suppressed: Throwable) {
        // An unknown SDK level (null) also takes the direct path.
        if (BuildVersion.sdkInt == null || BuildVersion.sdkInt >= Build.VERSION_CODES.KITKAT) {
            throwable.addSuppressed(suppressed)
        } else {
            super.addSuppressed(throwable, suppressed)
        }
    }

    object BuildVersion {
        /**
         * Zero or negative readings become null, the same as a failed lookup.
         */
        val sdkInt: Int? = try {
            // Reads Build.VERSION.SDK_INT by reflection; null when missing or not positive
            Class
                .forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        } catch (ignore: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

}
