/*
 * Supplies one shared attribution store. The static Lazy wraps the factory's INSTANCE and creates
 * the store on its first getValue call. instance() and Companion.getInstance() both read that same
 * Lazy. The fixed name returned by getStoreName identifies this store to the PersistentStore base.
 */
package io.belriza;


/**
 * Attribution store, created lazily as a single shared instance.
 */
public final class AttributionFirebaseStore extends PersistentStore {
    public static final Companion Companion = new Companion(null);
    /**
     * kotlin.LazyKt.lazy without a mode argument synchronizes creation, so concurrent first calls
     * still end up with a single store.
     */
    private static final kotlin.Lazy storeLazy = kotlin.LazyKt.lazy(AttributionFirebaseStoreFactory.INSTANCE);

    public static final kotlin.Lazy getStoreLazy() {
        return storeLazy;
    }

    /**
     * Returns the shared instance.
     */
    public static final AttributionFirebaseStore instance() {
        return Companion.getInstance();
    }

    @Override
    public String getStoreName() {
        return "belriza-attribution-firebase-store";
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        private final AttributionFirebaseStore resolveInstance() {
            return (AttributionFirebaseStore) AttributionFirebaseStore.getStoreLazy().getValue();
        }

        public final AttributionFirebaseStore getInstance() {
            return resolveInstance();
        }
    }
}
