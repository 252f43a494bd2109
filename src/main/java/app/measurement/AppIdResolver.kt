package app.measurement

import android.content.Context

/** Names the package whose resources hold the app's Google ids. */
object AppIdResolver {
    /**
     * Returns the package name, which is where the id resources are looked up.
     */
    @JvmStatic
    fun getAppId(context: Context): String = context.packageName
}
