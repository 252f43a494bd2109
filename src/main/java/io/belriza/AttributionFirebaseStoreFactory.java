package io.belriza;

import app.functions.a_2;

public final class AttributionFirebaseStoreFactory extends jc.j_2 implements a_2 {
    public static final AttributionFirebaseStoreFactory INSTANCE = new AttributionFirebaseStoreFactory();

    public AttributionFirebaseStoreFactory() {
        super(0);
    }

    @Override
    public final AttributionFirebaseStore invoke() {
        return new AttributionFirebaseStore();
    }
}
