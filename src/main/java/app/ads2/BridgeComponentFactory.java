package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class BridgeComponentFactory extends Lambda implements Function0 {
    public final DependencyHolder<Object> holder;
    public final IdentityInfo identity;

    @Override
    public Object invoke() {
        // Resolving each lazy component here forces its initialisation on first invoke.
        AndroidComponent androidComponent = holder.dependencyContainer.getStore();
        RequestQueue applicationComponent = holder.dependencyContainer.getRequestQueue();
        IdentityInfo identityInfo = identity;
        MediaComponent mediaComponent =
            (MediaComponent) holder.dependencyContainer.componentsHolder.mediaComponent.getValue();
        RenderComponent renderComponent =
            (RenderComponent) holder.dependencyContainer.componentsHolder.renderComponent.getValue();
        // Throws if holder is null, though fields of holder were already read above.
        Objects.requireNonNull(holder);
        OpenMeasurementComponent openMeasurementComponent =
            (OpenMeasurementComponent) holder.dependencyContainer.componentsHolder.openMeasurementComponent.getValue();
        // A new graph per invoke, reusing the container's components.
        return new AdComponentGraph(androidComponent, applicationComponent, identityInfo, mediaComponent,
            renderComponent, openMeasurementComponent);
    }

    public BridgeComponentFactory(DependencyHolder<Object> holder, IdentityInfo identity) {
        super(0);
        this.holder = holder;
        this.identity = identity;
    }
}
