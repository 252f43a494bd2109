/*
 * Builds a NativeBridgeCommand from an existing AdComponentGraph, taking the Android context and
 * the graph's lazily created timer component.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BridgeFactory extends Lambda implements Function0 {
    public final AdComponentGraph componentGraph;

    @Override
    public Object invoke() {
        // Reading timerComponent.getValue() creates that component on first use. The cast to
        // DismissParser fails if the lazy produces another type.
        return new NativeBridgeCommand(componentGraph.androidComponent.getContext(),
                (DismissParser) componentGraph.timerComponent.getValue());
    }

    public BridgeFactory(AdComponentGraph componentGraph) {
        super(0);
        this.componentGraph = componentGraph;
    }
}
