// Stands in for the Chartboost SDK's appcontext package (not served here), as ResolveUrlCoroutine
// and the UrlResolver* functions call it: both give the application SdkCore.initialize keeps.
package appcontext

import android.content.Context
import app.ads2.SdkCore

object ContextProvider {
    fun appContext(): Context = checkNotNull(SdkCore.instance.settings.application) { "SdkCore is not initialized" }
}

object Serviceable {
    fun get(): Context = ContextProvider.appContext()
}
