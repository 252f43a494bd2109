/*
 * Keeps one shared instance whose settings component holds the Application; isInitialized reports
 * true only after initialize has stored it.
 */
package app.ads2

import android.app.Application
import android.content.Context

class SdkCore {

    @JvmField val settings = ApplicationComponent()

    companion object {
        @JvmField val instance = SdkCore()
    }

    fun initialize(context: Context) {
        // The cast fails if applicationContext is not an Application.
        settings.application = context.applicationContext as Application
    }
    fun isInitialized() = settings.application != null

    fun getConfig(): AndroidComponent {
        return settings.getConfig()
    }

    fun getStorage(): ServiceProvider {
        return settings.getStorage()
    }
}
