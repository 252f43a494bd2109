/*
 * Assembles an AdComponentGraph from the dependency container held in DependencyHolder plus the
 * given AdType. It uses the store and request queue directly and three lazily created components.
 * Each call to invoke builds a new graph, but the lazy components are shared through the
 * container.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class BridgeComponentFactory extends Lambda implements Function0 {
    public final DependencyHolder<Object> holder;
    public final AdType identity;

    @Override
    public Object invoke() {
        AndroidComponent androidComponent = holder.dependencyContainer.getStore();
        ServiceProvider applicationComponent = holder.dependencyContainer.getRequestQueue();
        AdType identityInfo = identity;
        // Calling getValue forces the lazy component to be created on first access. The three lazy
        // components are therefore first initialized in this order: media, render, open
        // measurement.
        RenderComponent mediaComponent =
            (RenderComponent) holder.dependencyContainer.componentsHolder.mediaComponent.getValue();
        OpenMeasurementComponent renderComponent =
            (OpenMeasurementComponent) holder.dependencyContainer.componentsHolder.renderComponent.getValue();
        Objects.requireNonNull(holder);
        ImpressionComponent openMeasurementComponent =
            (ImpressionComponent) holder.dependencyContainer.componentsHolder.openMeasurementComponent.getValue();
        // Each invoke returns a new graph object. Arguments are passed in constructor order and
        // are not checked for null here.
        return new AdComponentGraph(androidComponent, applicationComponent, identityInfo, mediaComponent,
            renderComponent, openMeasurementComponent);
    }

    public BridgeComponentFactory(DependencyHolder<Object> holder, AdType identity) {
        super(0);
        this.holder = holder;
        this.identity = identity;
    }
}
