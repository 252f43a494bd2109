/*
 * A no-argument function that, on every call, returns what the graph's open-measurement component
 * provider yields.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdValueSupplier extends Lambda implements Function0 {
    public final AdComponentGraph adSource;

    public AdValueSupplier(AdComponentGraph offerFragment) {
        super(0);
        this.adSource = offerFragment;
    }

    @Override
    public Object invoke() {
        return this.adSource.openMeasurementComponent.get();
    }
}
