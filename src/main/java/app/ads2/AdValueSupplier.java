package app.ads2;

import app.functions.a_2;
import jc.j_2;

public final class AdValueSupplier extends j_2 implements a_2 {
    public final OfferFragment adSource;

    public AdValueSupplier(OfferFragment offerFragment) {
        // 0 matches invoke taking no arguments.
        super(0);
        this.adSource = offerFragment;
    }

    @Override
    public Object invoke() {
        // Reads the component on each call, not once at construction.
        return this.adSource.openMeasurementComponent.get();
    }
}
