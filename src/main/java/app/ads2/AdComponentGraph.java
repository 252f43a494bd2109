package app.ads2;

/**
 * Holds the required components given at construction and lazy holders for the rest.
 */
public final class AdComponentGraph {
    public final AndroidComponent androidComponent;
    public final ServiceProvider applicationComponent;
    public final xb.c_2 timerComponent;
    public final xb.c_2 viewComponent;
    public final AdType adType;
    public final RenderComponent renderComponent;
    public final OpenMeasurementComponent openMeasurementComponent;
    public final ImpressionComponent impressionComponent;
    public final xb.c_2 bridgeComponent;
    public final xb.c_2 deviceComponent;
    public final xb.c_2 eventComponent;
    public final xb.c_2 loggerComponent;
    public final xb.c_2 measurementComponent;
    public final xb.c_2 mediaComponent;
    public final xb.c_2 networkComponent;
    public final xb.c_2 nativeBridgeComponent;
    public final xb.c_2 playerComponent;
    public final xb.c_2 threadComponent;
    public final xb.c_2 settingsComponent;
    public final xb.c_2 storageComponent;
    public final xb.c_2 videoComponent;

    /**
     * All six inputs are null-checked before any lazy holder is created.
     */
    public AdComponentGraph(AndroidComponent androidComponent, ServiceProvider applicationComponent, AdType adType, RenderComponent renderComponent, OpenMeasurementComponent openMeasurementComponent, ImpressionComponent impressionComponent) {
        jc.i_2.j(androidComponent, "androidComponent");
        jc.i_2.j(applicationComponent, "applicationComponent");
        jc.i_2.j(adType, "adType");
        jc.i_2.j(renderComponent, "renderComponent");
        jc.i_2.j(openMeasurementComponent, "openMeasurementComponent");
        jc.i_2.j(impressionComponent, "impressionComponent");
        this.androidComponent = androidComponent;
        this.applicationComponent = applicationComponent;
        this.adType = adType;
        this.renderComponent = renderComponent;
        this.openMeasurementComponent = openMeasurementComponent;
        this.impressionComponent = impressionComponent;
        // Each holder wraps a factory; factories taking this build from the graph when first read,
        // so the order here only sets field assignment, not build order.
        this.mediaComponent = q6.a_2.u(new HostFragment(this));
        this.deviceComponent = q6.a_2.u(DefaultStateFactory.INSTANCE);
        this.threadComponent = q6.a_2.u(ThreadComponentFactory.instance);
        this.networkComponent = q6.a_2.u(new NetworkComponentFactory(this));
        this.storageComponent = q6.a_2.u(new StorageComponentFactory(this));
        this.loggerComponent = q6.a_2.u(new ComponentFactory(this));
        this.eventComponent = q6.a_2.u(new EventComponentFactory(this));
        this.viewComponent = q6.a_2.u(ViewComponentFactory.instance);
        this.settingsComponent = q6.a_2.u(SettingsComponentFactory.instance);
        this.nativeBridgeComponent = q6.a_2.u(new ScreenFactory(this));
        this.measurementComponent = q6.a_2.u(new MeasurementComponentFactory(this));
        this.videoComponent = q6.a_2.u(new VideoComponentFactory(this));
        this.bridgeComponent = q6.a_2.u(new BridgeFactory(this));
        this.timerComponent = q6.a_2.u(TimerComponentFactory.instance);
        this.playerComponent = q6.a_2.u(new AdValueSupplier(this));
    }
}
