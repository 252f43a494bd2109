// Stands in for the Chartboost SDK's per-ad-unit dependency graph (not served here), as
// AdComponentGraph, ComponentProvider, BridgeComponentFactory, ComponentFactory, ScreenFactory and
// RendererFactory name it: the component types, the factories AdComponentGraph makes its lazy parts
// with, the parts they build, and the renderer's dependencies, config and options. Names and the
// members those files call only: the factories build nothing, except the timer component's
// DismissParser.
package app.ads2

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

interface ThreadPool {
    fun getExecutor(): ScheduledExecutorService
}

interface RenderComponent {
    fun getRenderer(): Renderer?
}

interface OpenMeasurementComponent {
    fun get(): OmidSessionTracker?
    fun getTracker(): Any?
    fun create(): OpenMeasurementTracker?
}

interface ImpressionComponent {
    fun getRenderFactory(): Function2<AdSession, android.view.ViewGroup, ImpressionDelegate>

    /** The impression factory, as ScreenFactory asks for it. */
    fun create(): Any? = getRenderFactory()
}

interface MediaComponent
interface EventComponent
interface VideoComponent
interface MeasurementComponent
interface MeasurementHolder
interface AdDependencies
interface SessionState
interface ScreenState
interface SettingsState
interface ViewProvider
interface OpenMeasurementTracker
interface ScreenNavigator
interface ScreenTheme
interface ScreenInfo

class HostFragment(graph: AdComponentGraph) : () -> MediaComponent? {
    override fun invoke(): MediaComponent? = null
}

class NetworkComponentFactory(graph: AdComponentGraph) : () -> ScreenState? {
    override fun invoke(): ScreenState? = null
}

class StorageComponentFactory(graph: AdComponentGraph) : () -> ToggleOffTask? {
    override fun invoke(): ToggleOffTask? = null
}

class EventComponentFactory(graph: AdComponentGraph) : () -> EventComponent? {
    override fun invoke(): EventComponent? = null
}

class MeasurementComponentFactory(graph: AdComponentGraph) : () -> MeasurementComponent? {
    override fun invoke(): MeasurementComponent? = null
}

class VideoComponentFactory(graph: AdComponentGraph) : () -> VideoComponent? {
    override fun invoke(): VideoComponent? = null
}

class ThreadComponentFactory : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField val instance = ThreadComponentFactory()
    }
}

class ViewComponentFactory : () -> ViewProvider? {
    override fun invoke(): ViewProvider? = null

    companion object {
        @JvmField val instance = ViewComponentFactory()
    }
}

class SettingsComponentFactory : () -> SettingsState? {
    override fun invoke(): SettingsState? = null

    companion object {
        @JvmField val instance = SettingsComponentFactory()
    }
}

class TimerComponentFactory : () -> DismissParser {
    override fun invoke() = DismissParser()

    companion object {
        @JvmField val instance = TimerComponentFactory()
    }
}

class ComponentInitializer(provider: ComponentProvider<*>, adType: AdType?) : () -> AdComponentGraph? {
    override fun invoke(): AdComponentGraph? = null
}

class ExecutorInitializer(provider: ComponentProvider<*>) : () -> AtomicReference<SessionState>? {
    override fun invoke(): AtomicReference<SessionState>? = null
}

class Components(
    adType: AdType?, sessionRequest: SessionRequest?, adTypeInfo: AdTypeInfo?, logger: AdStateStore?,
    media: MediaComponent?, loader: AdUnitLoader?, events: EventComponent?
)

class PlayerHolder(
    adType: AdType?, adTypeInfo: AdTypeInfo?, sessionRequest: SessionRequest?, logger: AdStateStore?,
    screen: Screen?, video: VideoComponent?, sessionTracker: OmidSessionTracker?,
    measurement: MeasurementComponent?, renderer: Renderer?, bridge: NativeBridgeCommand?, extra: Any?,
    mask: Int
)

class Screen(
    navigator: ScreenNavigator?, theme: ScreenTheme?, state: ScreenState?, screenInfo: ScreenInfo?,
    adType: AdType?, requestExecutor: RequestExecutor?, toggleOffTask: ToggleOffTask?,
    tracker: OpenMeasurementTracker?, settings: SettingsState?, sessionTracker: OmidSessionTracker?,
    impressionFactory: Function2<*, *, *>?
)

class AdUnitLoader(
    adType: AdType?, executor: ScheduledExecutorService?, storage: ToggleOffTask?,
    scheduler: BackgroundScheduler?, callback: DeleteAccountCallback?, views: ViewProvider?, tracker: Any?
)

class DeleteAccountCallback

class DependencyHolder<T> {
    @JvmField var dependencyContainer: DependencyContainer? = null
}

class DependencyContainer {
    @JvmField var componentsHolder: ComponentsHolder? = null

    fun getStore(): AndroidComponent? = null
    fun getRequestQueue(): ServiceProvider? = null
}

class ComponentsHolder {
    @JvmField var mediaComponent: Lazy<*>? = null
    @JvmField var renderComponent: Lazy<*>? = null
    @JvmField var openMeasurementComponent: Lazy<*>? = null
}

interface RendererDependencies {
    fun provide(): Any?
}

class RendererConfig {
    @JvmField var value: Any? = null
}

class RendererOptions(value: Any?, callback: Callback?, extra: Any?, mask: Int) {
    interface Callback
}
