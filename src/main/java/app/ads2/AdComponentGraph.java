/*
 * Holds the components for one ad of a given AdType: six collaborators passed to the constructor
 * and fifteen kotlin.Lazy slots, each built by its factory on first getValue(). Factories created
 * with this receive the graph itself, so when a slot is first read they can pull the direct
 * collaborators or other slots from it; the shared singleton factories get no graph. Callers read
 * a slot with getValue() and cast the Object result to the component type they expect, as
 * ComponentProvider does.
 */
package app.ads2;

public final class AdComponentGraph {
    public final AndroidComponent androidComponent;
    public final ServiceProvider applicationComponent;
    public final kotlin.Lazy timerComponent;
    public final kotlin.Lazy viewComponent;
    public final AdType adType;
    public final RenderComponent renderComponent;
    public final OpenMeasurementComponent openMeasurementComponent;
    public final ImpressionComponent impressionComponent;
    public final kotlin.Lazy bridgeComponent;
    public final kotlin.Lazy deviceComponent;
    public final kotlin.Lazy eventComponent;
    public final kotlin.Lazy loggerComponent;
    public final kotlin.Lazy measurementComponent;
    public final kotlin.Lazy mediaComponent;
    public final kotlin.Lazy networkComponent;
    public final kotlin.Lazy nativeBridgeComponent;
    public final kotlin.Lazy playerComponent;
    public final kotlin.Lazy threadComponent;
    public final kotlin.Lazy settingsComponent;
    public final kotlin.Lazy storageComponent;
    public final kotlin.Lazy videoComponent;

    /**
     * Every argument is required; checkNotNullParameter throws, naming the null parameter, before
     * any field is set.
     */
    public AdComponentGraph(AndroidComponent androidComponent, ServiceProvider applicationComponent, AdType adType, RenderComponent renderComponent, OpenMeasurementComponent openMeasurementComponent, ImpressionComponent impressionComponent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adType, "adType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderComponent, "renderComponent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openMeasurementComponent, "openMeasurementComponent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionComponent, "impressionComponent");
        this.androidComponent = androidComponent;
        this.applicationComponent = applicationComponent;
        this.adType = adType;
        this.renderComponent = renderComponent;
        this.openMeasurementComponent = openMeasurementComponent;
        this.impressionComponent = impressionComponent;
        // No factory runs here, because kotlin lazy defers each initializer to the first
        // getValue(), so passing this before later fields are assigned works as long as no slot is
        // read during construction; the default synchronized mode makes concurrent first reads
        // share one initialization.
        this.mediaComponent = kotlin.LazyKt.lazy(new HostFragment(this));
        this.deviceComponent = kotlin.LazyKt.lazy(DefaultStateFactory.INSTANCE);
        this.threadComponent = kotlin.LazyKt.lazy(ThreadComponentFactory.instance);
        this.networkComponent = kotlin.LazyKt.lazy(new NetworkComponentFactory(this));
        this.storageComponent = kotlin.LazyKt.lazy(new StorageComponentFactory(this));
        this.loggerComponent = kotlin.LazyKt.lazy(new ComponentFactory(this));
        this.eventComponent = kotlin.LazyKt.lazy(new EventComponentFactory(this));
        this.viewComponent = kotlin.LazyKt.lazy(ViewComponentFactory.instance);
        this.settingsComponent = kotlin.LazyKt.lazy(SettingsComponentFactory.instance);
        this.nativeBridgeComponent = kotlin.LazyKt.lazy(new ScreenFactory(this));
        this.measurementComponent = kotlin.LazyKt.lazy(new MeasurementComponentFactory(this));
        this.videoComponent = kotlin.LazyKt.lazy(new VideoComponentFactory(this));
        this.bridgeComponent = kotlin.LazyKt.lazy(new BridgeFactory(this));
        this.timerComponent = kotlin.LazyKt.lazy(TimerComponentFactory.instance);
        this.playerComponent = kotlin.LazyKt.lazy(new AdValueSupplier(this));
    }
}
