/*
 * Builds a T for one ad type by gathering eight dependencies up front and feeding them to a
 * caller-supplied function. The constructor creates an AdComponentGraph through componentsLazy and
 * forces it at once, so the graph slots read for Components and PlayerHolder are built during
 * construction; handler, executor, ad dependencies, measurement and the toggle task come from the
 * SdkCore container. get() then applies the factory's function to these stored values, so whether
 * T is fresh or shared is up to that function.
 */
package app.ads2;

import android.os.Handler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentProvider<T> {
    public final kotlin.jvm.functions.Function0<kotlin.jvm.functions.Function8<Components, PlayerHolder, Handler, AtomicReference<SessionState>, ScheduledExecutorService, ToggleOnTask, AdDependencies, MeasurementHolder, T>> factory;
    public final SdkCore dependencyContainer;
    public final kotlin.Lazy componentsLazy;
    public final Components components;
    public final PlayerHolder playerHolder;
    public final Handler handler;
    public final kotlin.Lazy executorLazy;
    public final ScheduledExecutorService executor;
    public final AdDependencies adDependencies;
    public final MeasurementHolder measurementHolder;
    public final ToggleOnTask configHolder;

    public ComponentProvider(AdType adType, kotlin.jvm.functions.Function0 get, SdkCore dependencyContainer, int mask) {
        // When bit 8 of mask is set the passed container is ignored and SdkCore.instance is used,
        // so a caller may pass null with that bit; the null check below runs after this
        // substitution.
        if ((mask & 8) != 0) {
            dependencyContainer = SdkCore.instance;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(get, "get");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dependencyContainer, "dependencyContainer");
        this.factory = get;
        this.dependencyContainer = dependencyContainer;
        // ComponentInitializer gets this while handler, executor and the other later fields are
        // still unset, and it runs on the first getValue() just below, so it must not rely on
        // them.
        this.componentsLazy = kotlin.LazyKt.lazy(new ComponentInitializer(this, adType));
        // Assumes q6.a_2.u returns an kotlin.Lazy; the cast fails otherwise.
        kotlin.Lazy graphLazy = (kotlin.Lazy) componentsLazy;
        this.components = new Components(((AdComponentGraph) graphLazy.getValue()).adType, ((AdComponentGraph) graphLazy.getValue()).applicationComponent.getSessionRequest(), ((AdComponentGraph) graphLazy.getValue()).applicationComponent.getAdType(), ((AdComponentGraph) graphLazy.getValue()).applicationComponent.getLogger(), (MediaComponent) ((AdComponentGraph) graphLazy.getValue()).mediaComponent.getValue(), (AdUnitLoader) ((AdComponentGraph) graphLazy.getValue()).loggerComponent.getValue(), (EventComponent) ((AdComponentGraph) graphLazy.getValue()).eventComponent.getValue());
        this.playerHolder = new PlayerHolder(((AdComponentGraph) graphLazy.getValue()).adType, ((AdComponentGraph) graphLazy.getValue()).applicationComponent.getAdType(), ((AdComponentGraph) graphLazy.getValue()).applicationComponent.getSessionRequest(), ((AdComponentGraph) graphLazy.getValue()).applicationComponent.getLogger(), (Screen) ((AdComponentGraph) graphLazy.getValue()).nativeBridgeComponent.getValue(), (VideoComponent) ((AdComponentGraph) graphLazy.getValue()).videoComponent.getValue(), (OmidSessionTracker) ((AdComponentGraph) graphLazy.getValue()).playerComponent.getValue(), (MeasurementComponent) ((AdComponentGraph) graphLazy.getValue()).measurementComponent.getValue(), ((AdComponentGraph) graphLazy.getValue()).renderComponent.getRenderer(), (NativeBridgeCommand) ((AdComponentGraph) graphLazy.getValue()).bridgeComponent.getValue(), null, 2048);
        this.handler = this.dependencyContainer.getConfig().getHandler();
        // Unlike executor below, this slot stays lazy until get() reads it and casts its value to
        // AtomicReference<SessionState>.
        this.executorLazy = kotlin.LazyKt.lazy(new ExecutorInitializer(this));
        this.executor = this.dependencyContainer.settings.getThreadPool().getExecutor();
        this.adDependencies = this.dependencyContainer.getStorage().getAdDependencies();
        this.measurementHolder = this.dependencyContainer.getConfig().getMeasurement();
        this.configHolder = (ToggleOnTask) new ComponentHolder(this.dependencyContainer.getConfig()).toggleOnTask.getValue();
    }

    public final T get() {
        // factory.invoke() runs on every call before its returned function is applied; the lazy
        // session reference is created on the first call only.
        return factory.invoke().invoke(components, playerHolder, handler, (AtomicReference<SessionState>) executorLazy.getValue(), executor, configHolder, adDependencies, measurementHolder);
    }
}
