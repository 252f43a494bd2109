// Stands in for the Chartboost SDK's services and modules (not served here), as ServiceProvider,
// ServiceFactory, SessionFactory, DeferredFactory and ViewFactory name them: ServiceProvider's
// service types, the SDK module with the parts its factories read, and the session, player and
// views they build. Names and the members those files call only; nothing is built or served.
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.SurfaceView
import java.util.concurrent.atomic.AtomicReference

interface TokenStore
interface RequestQueue
interface AdTypeInfo
interface SessionRequest
interface BackgroundScheduler
interface Store
interface Clock
interface PlatformInfo
interface NetworkClient
interface EventSink
interface ViewConfig
interface Settings
interface SecurityPolicy
interface SessionModule
interface PlayerProvider

class SdkModule {
    @JvmField var androidModule: AndroidComponent? = null
    @JvmField var services: ServiceProvider? = null
    @JvmField var sessionHolder: Lazy<*>? = null

    fun androidModule(): AndroidComponent? = androidModule
    fun networkModule(): NetworkModule? = null
    fun storageModule(): Any? = null
    fun trackingModule(): Any? = null
}

class RequestModule(network: NetworkModule?, storage: Any?, tracking: Any?, session: SessionModule?, android: AndroidComponent?)

class Session(
    context: Context?, identity: Identity?, adType: AdTypeInfo?, currentAd: AtomicReference<AdUnit>?,
    prefs: SharedPreferences?, platformInfo: PlatformInfo?, networkClient: NetworkClient?,
    tokenStore: TokenStore?, store: Store?
)

interface Player {
    interface Callback
}

class MediaPane : Player.Callback {
    @JvmField var session: Session? = null
}

class ViewModule {
    @JvmField var playerProvider: Lazy<*>? = null
    @JvmField var eventCallback: Lazy<*>? = null
}

class SurfaceAdView(
    context: Context?, attrs: AttributeSet?, playerProvider: PlayerProvider?, surface: SurfaceView?,
    config: ViewConfig?, scheduler: Scheduler?, callback: Function3<*, *, *, *>?, mask: Int
)
