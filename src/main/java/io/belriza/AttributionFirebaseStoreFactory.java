/*
 * Function0 lambda that builds a new AttributionFirebaseStore on each invoke; its single INSTANCE
 * is passed to the store's Lazy, which calls it once.
 */
package io.belriza;


public final class AttributionFirebaseStoreFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AttributionFirebaseStoreFactory INSTANCE = new AttributionFirebaseStoreFactory();

    public AttributionFirebaseStoreFactory() {
        super(0);
    }

    @Override
    public final AttributionFirebaseStore invoke() {
        return new AttributionFirebaseStore();
    }
}
